/*
 * For Ltd_Service2, stops the auto-hide timer and tells the user the popup can be reopened from
 * notifications. It saves the current position and resultCode 300 in static fields, shows
 * notification 1, then closes the service and window.
 */
package fotos.stranger.video.popup.floating.service;

import android.view.View;
import android.widget.Toast;

class MinimizeService2Listener implements View.OnClickListener {
    final Ltd_Service2 service;

    MinimizeService2Listener(Ltd_Service2 service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        service.delayHandler.removeCallbacks(service.hideControlsRunnable);
        try {
            Toast.makeText(service.getApplicationContext(),
                    "You can reopen the Popup From Notifications", Toast.LENGTH_LONG).show();
            Ltd_Service2.resumePosition = service.videoView.getCurrentPosition();
            Ltd_Service2.resultCode = 300;
            service.showNotification(1);
            service.stopSelf();
            // Skipped, like every step after a failure, if an earlier call throws.
            service.windowManager.removeView(service.popupView);
        } catch (Exception e) {}
    }
}
