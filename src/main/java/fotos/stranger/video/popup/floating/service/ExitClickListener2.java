package fotos.stranger.video.popup.floating.service;

import android.content.Intent;
import android.view.View;

import fotos.stranger.video.popup.chooser.Ltd_HomeScreen;
import fotos.stranger.video.popup.chooser.NavigationActivity;

class ExitClickListener2 implements View.OnClickListener {
    final Ltd_AppopenService service;

    ExitClickListener2(Ltd_AppopenService service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        // If homeOpen is set, clear it and close the popup without opening the
        // home screen.
        if(NavigationActivity.homeOpen) {
            NavigationActivity.homeOpen = false;
            this.service.stopSelf();
            this.service.windowManager.removeView(this.service.popupView);
            return;
        }

        // Otherwise open the home screen, then stop the service and remove the popup window.
        Intent intent = new Intent(this.service, Ltd_HomeScreen.class);
        // FLAG_ACTIVITY_NEW_TASK, needed when starting an activity from a service
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.service.startActivity(intent);
        this.service.stopSelf();
        this.service.windowManager.removeView(this.service.popupView);
        Ltd_AppopenService.popupState = 80;
    }
}
