package fotos.stranger.video.popup.floating.service;

import android.content.Intent;
import android.view.View;

import fotos.stranger.video.popup.chooser.Ltd_HomeScreen;
import fotos.stranger.video.popup.chooser.NavigationActivity;

/**
 * Closes the popup, returning to the home screen unless homeOpen is set.
 */
class AppButtonClickListener implements View.OnClickListener {
    final Ltd_Service3 service;

    AppButtonClickListener(Ltd_Service3 service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        // When homeOpen is set, only the popup is dismissed and the flag cleared. Otherwise
        // the home screen is launched before closing.
        if (NavigationActivity.homeOpen) {
            // Just close the popup
            NavigationActivity.homeOpen = false;
            service.stopSelf();
            service.windowManager.removeView(service.rootView);
        } else {
            // Return to the main home screen
            Intent intent = new Intent(service, Ltd_HomeScreen.class);
            // A Service has no task of its own, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            service.startActivity(intent);
            service.stopSelf();
            service.windowManager.removeView(service.rootView);
            Ltd_Service3.startCode = 80;
        }
    }
}
