package fotos.stranger.video.popup.chooser;

import android.content.DialogInterface;

/**
 * OK asks for the storage permissions again, and starts the app if they are granted by now;
 * Cancel gives up and closes the splash screen.
 */
class PermissionRetryListener implements DialogInterface.OnClickListener {
    final SplashScreen splash;

    PermissionRetryListener(SplashScreen splash) {
        this.splash = splash;
    }

    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                if (splash.checkPermissions()) {
                    splash.startApp();
                }
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                splash.finish();
                break;
        }
    }
}
