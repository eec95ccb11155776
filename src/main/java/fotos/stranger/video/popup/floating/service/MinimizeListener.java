/*
 * Minimizes the popup to a notification. The playback position is saved in the static
 * resumePosition and resultCode is set to 100, then showNotification(1) is posted before the
 * service stops and its window is removed.
 */
package fotos.stranger.video.popup.floating.service;

import android.view.View;
import android.widget.Toast;

class MinimizeListener implements View.OnClickListener {
    final Ltd_Service service;

    MinimizeListener(Ltd_Service service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        service.delayHandler.removeCallbacks(service.hideControlsRunnable);
        try {
            Toast.makeText(service.getApplicationContext(),
                    "You can reopen the Popup From Notifications", Toast.LENGTH_LONG).show();
            // Any exception here or below skips the remaining steps and is ignored.
            Ltd_Service.resumePosition = service.videoView.getCurrentPosition();
            Ltd_Service.resultCode = 100;
            service.showNotification(1);
            service.stopSelf();
            service.windowManager.removeView(service.popupView);
        } catch (Exception e) {}
    }
}
