package fotos.stranger.video.popup.chooser;

import android.view.View;

/**
 * Yes on the exit screen: the home screen has already finished, so finishing here leaves the app.
 */
class YesClickListener implements android.view.View.OnClickListener {
    final Tu_Tari_Vapar_ExitActivity activity;

    YesClickListener(Tu_Tari_Vapar_ExitActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
