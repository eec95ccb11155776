package fotos.stranger.video.popup.chooser;

import android.content.Intent;
import android.view.View;

/**
 * No on the exit screen: goes back to the home screen, which finished when the exit screen opened.
 */
class NoClickListener implements android.view.View.OnClickListener {
    final Tu_Tari_Vapar_ExitActivity activity;

    NoClickListener(Tu_Tari_Vapar_ExitActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.startActivity(new Intent(activity, Ltd_HomeScreen.class));
        activity.finish();
    }
}
