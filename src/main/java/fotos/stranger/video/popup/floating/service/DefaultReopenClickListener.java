/*
 * Minimizes the default popup to a notification. A toast tells the user where to reopen it, and
 * the playback position and a play-state code are stored in static fields of Ltd_Defaultservice.
 * It then posts the notification, stops the service and removes the popup view.
 */
package fotos.stranger.video.popup.floating.service;

import android.view.View;
import android.widget.Toast;

class DefaultReopenClickListener implements View.OnClickListener {
    final Ltd_Defaultservice service;

    DefaultReopenClickListener(Ltd_Defaultservice service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        // Cancel the pending auto-hide before teardown so it cannot fire afterwards.
        this.service.delayHandler.removeCallbacks(this.service.hideControlsRunnable);
        try {
            Toast.makeText(this.service.getApplicationContext(), "You can reopen the Popup From Notifications", Toast.LENGTH_LONG).show();
            // The position is stored in a static field, so it can still be read after stopSelf
            // ends this instance.
            Ltd_Defaultservice.savedPosition = this.service.videoView.getCurrentPosition();
            Ltd_Defaultservice.playState = 1000;
            this.service.buildNotification(1);
            this.service.stopSelf();
            this.service.windowManager.removeView(this.service.popupView);
        }
        catch(Exception exception) {
        }
    }
}
