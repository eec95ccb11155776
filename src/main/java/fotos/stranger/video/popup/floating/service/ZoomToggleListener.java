/*
 * Switches the Ltd_Service popup between its normal size and a near-full-screen size. The state is
 * tracked in isZoomed, which ExitListener checks to hide playerController on close.
 */
package fotos.stranger.video.popup.floating.service;

import android.os.Build;
import android.view.View;

import fotos.stranger.video.popup.chooser.R;

/**
 * Each tap flips isZoomed and resizes the window.
 */
class ZoomToggleListener implements View.OnClickListener {
    final Ltd_Service service;

    ZoomToggleListener(Ltd_Service service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        if (service.isZoomed) {
            service.isZoomed = false;
            service.playerController.hide();
            service.fullscreenButton.setBackgroundResource(R.drawable.ltd_btn_screen_zoomin_popup);
            // The normal sizes match those VideoPreparedListener picks from the stored video size:
            // 225 by 330 dp for portrait or square, else 310 by 200 dp, or 300 by 210 below API
            // 14.
            if (Ltd_Service.videoWidth <= Ltd_Service.videoHeight) {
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
            service.isZoomed = true;
            service.playerController.show();
            // The screen dimensions are swapped for the window: with screenWidth 1080,
            // screenHeight 1920 and dpToPx(20) at 60 px, the window becomes 1920 wide and 1020
            // high.
            service.videoView.resizeSurface(service.screenWidth, service.screenHeight);
            service.layoutParams.height = service.screenWidth - service.dpToPx(20);
            service.layoutParams.width = service.screenHeight;
            service.fullscreenButton.setBackgroundResource(R.drawable.ltd_btn_screen_zoomout2);
            service.windowManager.updateViewLayout(service.popupView, service.layoutParams);
        }
    }
}
