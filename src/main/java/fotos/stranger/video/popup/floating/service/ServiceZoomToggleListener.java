/*
 * Switches the Ltd_Service3 popup between a screen-filling size and its normal size, using
 * isZoomed to choose the direction. Zooming in shows playerHelper, stretches the video surface to
 * the screen, and sizes the window to the screen width by the screen height less 20 dp. Zooming
 * out hides playerHelper and reapplies the orientation-based size from VideoPreparedListener2, so
 * both classes must keep the same numbers.
 */
package fotos.stranger.video.popup.floating.service;

import android.os.Build;
import android.view.View;

import fotos.stranger.video.popup.chooser.R;

class ServiceZoomToggleListener implements View.OnClickListener {
    final Ltd_Service3 service;

    ServiceZoomToggleListener(Ltd_Service3 service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        // isZoomed flips first, so the next click takes the other branch.
        if (service.isZoomed) {
            // Switch to normal size
            service.isZoomed = false;
            service.playerHelper.hide();
            service.fullscreenButton.setBackgroundResource(R.drawable.ltd_btn_screen_zoomin_popup);

            // The video size is the one set in VideoPreparedListener2.
            if (service.videoWidth <= service.videoHeight) {
                // Portrait or square video gets 225 x 330 dp. Landscape gets 300 x 210 dp below
                // API 14, and 310 x 200 dp from API 14 on.
                service.layoutParams.width = service.dpToPx(225);
                service.layoutParams.height = service.dpToPx(330);
                service.windowManager.updateViewLayout(service.rootView, service.layoutParams);
            } else if (Build.VERSION.SDK_INT < 14) {
                service.layoutParams.width = service.dpToPx(300);
                service.layoutParams.height = service.dpToPx(210);
                service.windowManager.updateViewLayout(service.rootView, service.layoutParams);
            } else {
                service.layoutParams.width = service.dpToPx(310);
                service.layoutParams.height = service.dpToPx(200);
                service.windowManager.updateViewLayout(service.rootView, service.layoutParams);
            }
        } else {
            // Switch to fullscreen
            service.isZoomed = true;
            service.playerHelper.show();
            // The video takes the screen size, as the window set below does.
            service.videoView.resizeSurface(service.screenWidth, service.screenHeight);
            service.layoutParams.height = service.screenHeight - service.dpToPx(20);
            service.layoutParams.width = service.screenWidth;
            service.fullscreenButton.setBackgroundResource(R.drawable.ltd_btn_screen_zoomout2);
            service.windowManager.updateViewLayout(service.rootView, service.layoutParams);
        }
    }
}
