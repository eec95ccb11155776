/*
 * Handles a tap on the popup's close control by stopping Ltd_Defaultservice and removing its popup
 * window. If NavigationActivity.homeOpen was set, it only clears that flag. Otherwise it first
 * opens Ltd_HomeScreen and sets popupState to 80.
 */
package fotos.stranger.video.popup.floating.service;

import android.content.Intent;
import android.view.View;

import fotos.stranger.video.popup.chooser.Ltd_HomeScreen;
import fotos.stranger.video.popup.chooser.NavigationActivity;

class CloseClickListener implements View.OnClickListener {
    final Ltd_Defaultservice service;

    CloseClickListener(Ltd_Defaultservice service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        if (NavigationActivity.homeOpen) {
            NavigationActivity.homeOpen = false;
            service.stopSelf();
            service.windowManager.removeView(service.popupView);
        } else {
            Intent intent = new Intent(service, Ltd_HomeScreen.class);
            // Starting an activity from a Service context needs FLAG_ACTIVITY_NEW_TASK, because
            // there is no calling activity task to join.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            service.startActivity(intent);
            service.stopSelf();
            service.windowManager.removeView(service.popupView);
            Ltd_Defaultservice.popupState = 80;
        }
    }
}
