package fotos.stranger.video.popup.chooser;

import android.content.DialogInterface;

/**
 * No in the GPS dialog: closes the dialog.
 */
class GpsNoClickListener implements DialogInterface.OnClickListener {
    final SplashScreen splash;

    GpsNoClickListener(SplashScreen splash) {
        this.splash = splash;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
