/*
 * Shuts the Ltd_Service2 popup. It removes the pending auto-hide callback, hides the controller if
 * zoomed, clears Ltd_Service2.videoUrl and records the close in NavigationActivity, then stops the
 * service and removes its view.
 */
package fotos.stranger.video.popup.floating.service;

import android.view.View;

import fotos.stranger.video.popup.chooser.NavigationActivity;

class ExitService2Listener implements View.OnClickListener {
    final Ltd_Service2 service;

    ExitService2Listener(Ltd_Service2 service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        service.delayHandler.removeCallbacks(service.hideControlsRunnable);
        try {
            if (service.isZoomed) {
                service.playerController.hide();
            }
            NavigationActivity.secondLaunch = true;
            Ltd_Service2.videoUrl = null;
            NavigationActivity.popup2StartCode = 4;
            --NavigationActivity.popupCount;
            service.stopSelf();
            // If any earlier step throws, the catch discards it and the rest, this removal
            // included, is skipped.
            service.windowManager.removeView(service.popupView);
        } catch (Exception e) {}
    }
}
