package fotos.stranger.video.popup.ltd.player;

import android.content.pm.ActivityInfo;
import android.view.View;

import fotos.stranger.video.popup.chooser.R;

class RotationClickListener implements View.OnClickListener {
    final MainActivity activity;

    RotationClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {

        // Attaches the rotation touch listener to the rotation button again on every click.
        activity.setRotationTouchListener(activity.fullscreenButton);
        // Toggles between a portrait lock and a landscape lock. isLandscape tracks the last request,
        // not the device's actual orientation, and both branches set the same background.
        if (activity.isLandscape == true) {
            activity.fullscreenButton.setBackgroundResource(R.drawable.ltd_btn_screen_rotation);
            activity.isLandscape = false;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            activity.fullscreenButton.setBackgroundResource(R.drawable.ltd_btn_screen_rotation);
            activity.isLandscape = true;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

    }
}
