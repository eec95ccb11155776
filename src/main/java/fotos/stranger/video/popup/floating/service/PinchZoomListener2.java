package fotos.stranger.video.popup.floating.service;

import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Resizes the popup with a pinch. width and height carry over between onScale calls, starting from
 * the size captured in onScaleBegin.
 */
class PinchZoomListener2 implements ScaleGestureDetector.OnScaleGestureListener {
    private int width;
    private int height;

    final Ltd_Service2 service;

    PinchZoomListener2(Ltd_Service2 serviceRef) {
        this.service = serviceRef;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // Apply scale factor to current dimensions
        width = (int) (width * detector.getScaleFactor());
        height = (int) (height * detector.getScaleFactor());

        // Hide controls during resize
        service.bottomLayout.setVisibility(View.GONE);
        service.topLayout.setVisibility(View.GONE);

        // Handle different aspect ratios with size limits
        if (service.videoHeight > service.videoWidth) {
            // Portrait videos resize only while width exceeds dpToPx(225) and height stays below
            // screenHeight. Outside that range the window keeps its size, but the tracked values
            // still change.
            if (width > service.dpToPx(225) && height < service.screenHeight) {
                service.videoView.resizeSurface(width, height);
                service.layoutParams.width = width;
                service.layoutParams.height = height;
                service.windowManager.updateViewLayout(service.popupView, service.layoutParams);
            }
        } else {
            // Landscape videos have a minimum width of dpToPx(310) instead.
            if (width > service.dpToPx(310) && height < service.screenHeight) {
                service.videoView.resizeSurface(width, height);
                service.layoutParams.width = width;
                service.layoutParams.height = height;
                service.windowManager.updateViewLayout(service.popupView, service.layoutParams);
            }
        }

        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        service.bottomLayout.setVisibility(View.GONE);
        service.topLayout.setVisibility(View.GONE);
        // The starting size comes from the view's current on-screen size.
        width = service.videoView.getWidth();
        height = service.videoView.getHeight();
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        // No-op
    }
}
