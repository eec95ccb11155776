/*
 * Minimizes the app-open popup to a notification. After a toast tells the user where to reopen it,
 * the playback position and a play-state code are stored in static fields of Ltd_AppopenService.
 * It then posts the notification, stops the service and removes its view.
 */
package fotos.stranger.video.popup.floating.service;

import android.view.View;
import android.widget.Toast;

class ReopenClickListener implements View.OnClickListener {
    final Ltd_AppopenService service;

    ReopenClickListener(Ltd_AppopenService service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        // Cancel the pending auto-hide first so it cannot run after the popup is gone.
        this.service.delayHandler.removeCallbacks(this.service.hideControlsRunnable);
        // If any step throws, the rest are skipped and the exception is swallowed.
        try {
            Toast.makeText(this.service.getApplicationContext(), "You can reopen the Popup From Notifications", Toast.LENGTH_LONG).show();
            Ltd_AppopenService.savedPosition = this.service.videoView.getCurrentPosition();
            Ltd_AppopenService.playState = 9000;
            this.service.buildNotification(1);
            this.service.stopSelf();
            this.service.windowManager.removeView(this.service.popupView);
        }
        catch(Exception exception) {
        }
    }
}
