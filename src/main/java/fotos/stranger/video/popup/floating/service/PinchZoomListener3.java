/*
 * Resizes the app-open popup with a pinch gesture. onScaleBegin hides the control bars and play
 * button and seeds a running width and height from the video view. Each onScale multiplies them by
 * the detector's scale factor and applies them to the video surface and the window when they fit
 * the limits. onScaleEnd does nothing.
 */
package fotos.stranger.video.popup.floating.service;

import android.view.ScaleGestureDetector;
import android.view.View;

class PinchZoomListener3 implements ScaleGestureDetector.OnScaleGestureListener {
    /**
     * The running size in pixels, reset from the video view at the start of each gesture.
     */
    private int height;
    private int width;
    final Ltd_AppopenService service;

    PinchZoomListener3(Ltd_AppopenService service) {
        this.service = service;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // The factor is relative to the previous scale event, so sizes compound. A 400 px width
        // scaled by 1.1 and then by 1.1 again becomes 440, then 484.
        this.width = ((int)(((float)this.width) * detector.getScaleFactor()));
        this.height = ((int)(((float)this.height) * detector.getScaleFactor()));
        this.service.bottomLayout.setVisibility(View.GONE);
        this.service.upLayout.setVisibility(View.GONE);
        // The videoHeight versus videoWidth comparison picks the minimum width: 225 dp or 310 dp.
        // Sizes outside the limits are not applied, but the running width and height still change.
        if(this.service.videoHeight > this.service.videoWidth) {
            // The height must also stay below screenHeight; square videos take the 310 dp branch.
            if(this.width > this.service.dpToPx(225) && this.height < this.service.screenHeight) {
                this.service.videoView.resizeSurface(this.width, this.height);
                this.service.layoutParams.width = this.width;
                this.service.layoutParams.height = this.height;
                this.service.windowManager.updateViewLayout(this.service.popupView, this.service.layoutParams);
            }
        }
        else if(this.width > this.service.dpToPx(310) && this.height < this.service.screenHeight) {
            this.service.videoView.resizeSurface(this.width, this.height);
            this.service.layoutParams.width = this.width;
            this.service.layoutParams.height = this.height;
            this.service.windowManager.updateViewLayout(this.service.popupView, this.service.layoutParams);
        }

        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        this.service.bottomLayout.setVisibility(View.GONE);
        this.service.upLayout.setVisibility(View.GONE);
        this.service.playButton.setVisibility(View.GONE);
        this.width = this.service.videoView.getWidth();
        this.height = this.service.videoView.getHeight();
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
