/*
 * Resizes the Ltd_Defaultservice popup during a pinch. onScaleBegin hides both control bars and
 * seeds the size from videoView. Each onScale multiplies that size by the scale factor and applies
 * it to the surface and window only while it stays within the limits.
 */
package fotos.stranger.video.popup.floating.service;

import android.view.ScaleGestureDetector;
import android.view.View;

class ScaleGestureListener implements ScaleGestureDetector.OnScaleGestureListener {
    /**
     * Carried across onScale calls within one gesture.
     */
    private int viewWidth;
    private int viewHeight;
    final Ltd_Defaultservice service;

    ScaleGestureListener(Ltd_Defaultservice service) {
        this.service = service;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // The cast truncates each step. For example, 401 × 1.1 = 441.1 becomes 441.
        viewWidth = (int) (viewWidth * detector.getScaleFactor());
        viewHeight = (int) (viewHeight * detector.getScaleFactor());
        service.bottomLayout.setVisibility(View.GONE);
        service.upLayout.setVisibility(View.GONE);
        // The minimum width is 310 dp when videoHeight is at most videoWidth, and 225 dp otherwise.
        // The height must stay below screenHeight.
        if (service.videoHeight <= service.videoWidth) {
            // A size that fails the limits still stays in viewWidth and viewHeight, so the next
            // step scales from it. At density 2.0 the 310 dp limit is 620 px.
            if (viewWidth > service.dpToPx(310)
                    && viewHeight < service.screenHeight) {
                service.videoView.resizeSurface(viewWidth, viewHeight);
                service.layoutParams.width = viewWidth;
                service.layoutParams.height = viewHeight;
                // updateViewLayout applies the new width and height to the overlay window, so it
                // grows or shrinks with the surface.
                service.windowManager.updateViewLayout(service.popupView,
                        service.layoutParams);
            }
        } else if (viewWidth > service.dpToPx(225)
                && viewHeight < service.screenHeight) {
            service.videoView.resizeSurface(viewWidth, viewHeight);
            service.layoutParams.width = viewWidth;
            service.layoutParams.height = viewHeight;
            service.windowManager.updateViewLayout(service.popupView,
                    service.layoutParams);
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        service.bottomLayout.setVisibility(View.GONE);
        service.upLayout.setVisibility(View.GONE);
        viewWidth = service.videoView.getWidth();
        viewHeight = service.videoView.getHeight();
        return true;
    }

    /**
     * Nothing restores the bars here, so they stay hidden after the pinch.
     */
    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
