package fotos.stranger.video.popup.floating.service;

import android.view.View;
import android.widget.Toast;

class StopNotifyClickListener implements View.OnClickListener {
    final Ltd_Service3 service;

    StopNotifyClickListener(Ltd_Service3 serviceRef) {
        this.service = serviceRef;
    }

    @Override
    public void onClick(View v) {
        // Remove any pending hide callbacks
        service.hideHandler.removeCallbacks(service.hideRunnable);

        try {
            Toast.makeText(service.getApplicationContext(),
                "You can reopen the Popup From Notifications",
                Toast.LENGTH_LONG).show();

            // Save playback position for later resume
            Ltd_Service3.resumePosition = service.videoView.getCurrentPosition();
            Ltd_Service3.serviceState = 500;

            // Create notification for reopening
            service.createNotification(1);

            // Close popup
            service.stopSelf();
            // If removal throws, the notification and stopSelf have already happened.
            service.windowManager.removeView(service.rootView);
        } catch (Exception e) {
            // Ignore if view already removed
        }
    }
}
