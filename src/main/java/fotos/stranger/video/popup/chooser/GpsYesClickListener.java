/*
 * Starts the system location-source settings screen from the splash activity when this dialog
 * button is pressed.
 */
package fotos.stranger.video.popup.chooser;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * Yes in the GPS dialog: opens the location settings.
 */
class GpsYesClickListener implements DialogInterface.OnClickListener {
    final SplashScreen splash;

    GpsYesClickListener(SplashScreen splash) {
        this.splash = splash;
    }

    /**
     * The button index in which is not checked, and the dialog is not closed here.
     */
    public void onClick(DialogInterface dialog, int which) {
        splash.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
