/*
 * Handles the home button by closing the popup, first launching Ltd_HomeScreen when
 * NavigationActivity.homeOpen is false.
 */
package fotos.stranger.video.popup.floating.service;

import android.content.Intent;
import android.view.View;

import fotos.stranger.video.popup.chooser.Ltd_HomeScreen;
import fotos.stranger.video.popup.chooser.NavigationActivity;

class HomeClickListener implements View.OnClickListener {
    final Ltd_Service service;

    HomeClickListener(Ltd_Service service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        // homeOpen is reset to false when it leads to the close-only path.
        if (NavigationActivity.homeOpen) {
            NavigationActivity.homeOpen = false;
            service.stopSelf();
            service.windowManager.removeView(service.popupView);
        } else {
            Intent intent = new Intent(service, Ltd_HomeScreen.class);
            // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a service context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            service.startActivity(intent);
            service.stopSelf();
            service.windowManager.removeView(service.popupView);
            Ltd_Service.playbackState = 60;
        }
    }
}
