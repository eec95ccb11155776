/*
 * Resizes the popup by pinch. onScaleBegin seeds width and height from the video view and hides
 * the control bars. Each onScale multiplies them by the gesture's scale factor and applies them to
 * the surface and window when they stay within limits.
 */
package fotos.stranger.video.popup.floating.service;

import android.view.ScaleGestureDetector;
import android.view.View;

class PinchZoomListener implements ScaleGestureDetector.OnScaleGestureListener {
    final Ltd_Service service;

    private int height;
    private int width;

    PinchZoomListener(Ltd_Service service) {
        this.service = service;
    }

    @Override
    public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        // The factor is relative to the previous event, so the product tracks the whole pinch; 600
        // px times 1.1 becomes 660, truncated by the int cast.
        this.width = (int) (this.width * scaleGestureDetector.getScaleFactor());
        this.height = (int) (this.height * scaleGestureDetector.getScaleFactor());
        service.bottomLayout.setVisibility(View.GONE);
        service.topLayout.setVisibility(View.GONE);
        // Portrait video needs a width above 225 dp, any other above 310 dp, and a height below
        // screenHeight; rejected sizes are still kept as the base for the next event.
        if (Ltd_Service.videoHeight > Ltd_Service.videoWidth) {
            if (this.width > service.dpToPx(225) && this.height < service.screenHeight) {
                service.videoView.resizeSurface(this.width, this.height);
                service.layoutParams.width = this.width;
                service.layoutParams.height = this.height;
                service.windowManager.updateViewLayout(service.popupView, service.layoutParams);
            }
        } else if (this.width > service.dpToPx(310) && this.height < service.screenHeight) {
            service.videoView.resizeSurface(this.width, this.height);
            service.layoutParams.width = this.width;
            service.layoutParams.height = this.height;
            service.windowManager.updateViewLayout(service.popupView, service.layoutParams);
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        service.bottomLayout.setVisibility(View.GONE);
        service.topLayout.setVisibility(View.GONE);
        this.width = service.videoView.getWidth();
        this.height = service.videoView.getHeight();
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
    }
}
