package fotos.stranger.video.popup.chooser;

import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * OK button of the exit screen's alert; it only closes the alert.
 */
class AlertOkListener implements DialogInterface.OnClickListener {
    final Tu_Tari_Vapar_ExitActivity activity;
    private final AlertDialog alertDialog;

    AlertOkListener(Tu_Tari_Vapar_ExitActivity activity, AlertDialog alertDialog) {
        this.activity = activity;
        this.alertDialog = alertDialog;
    }

    public void onClick(DialogInterface dialog, int which) {
        alertDialog.dismiss();
    }
}
