/*
 * Switches the Ltd_Service2 popup between a screen-filling size and its normal size, using
 * isZoomed to pick the direction. Filling shows playerController, stretches the video surface to
 * the screen, and sets the window to the screen width by the screen height less 20 dp. Returning
 * hides playerController, restores the zoom-in icon, and applies a size chosen by the stored video
 * orientation.
 */
package fotos.stranger.video.popup.floating.service;

import android.os.Build;
import android.view.View;

import fotos.stranger.video.popup.chooser.R;

/**
 * Toggles between fill-screen and normal popup sizes.
 */
class ZoomToggleClickListener implements View.OnClickListener {
    final Ltd_Service2 service;

    ZoomToggleClickListener(Ltd_Service2 service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        if (service.isZoomed) {
            // Switching to normal size
            service.isZoomed = false;
            service.playerController.hide();
            service.fullscreenButton.setBackgroundResource(R.drawable.ltd_btn_screen_zoomin_popup);

            // Portrait or square video gets 225 x 330 dp. Landscape gets 300 x 210 dp below API
            // 14, and 310 x 200 dp from API 14 on.
            if (service.videoWidth <= service.videoHeight) {
                service.layoutParams.width = service.dpToPx(225);
                service.layoutParams.height = service.dpToPx(330);
                service.windowManager.updateViewLayout(service.popupView, service.layoutParams);
            } else if (Build.VERSION.SDK_INT < 14) {
                service.layoutParams.width = service.dpToPx(300);
                service.layoutParams.height = service.dpToPx(210);
                service.windowManager.updateViewLayout(service.popupView, service.layoutParams);
            } else {
                service.layoutParams.width = service.dpToPx(310);
                service.layoutParams.height = service.dpToPx(200);
                service.windowManager.updateViewLayout(service.popupView, service.layoutParams);
            }
        } else {
            // Switching to fill screen
            service.isZoomed = true;
            service.playerController.show();
            // The video takes the screen size, as the window set below does.
            service.videoView.resizeSurface(service.screenWidth, service.screenHeight);
            service.layoutParams.height = service.screenHeight - service.dpToPx(20);
            service.layoutParams.width = service.screenWidth;
            service.fullscreenButton.setBackgroundResource(R.drawable.ltd_btn_screen_zoomout2);
            service.windowManager.updateViewLayout(service.popupView, service.layoutParams);
        }
    }
}
