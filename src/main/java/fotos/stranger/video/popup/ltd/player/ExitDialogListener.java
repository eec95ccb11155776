/*
 * Dialog button handler that closes the player activity with a slide transition; any exception
 * from either call is swallowed.
 */
package fotos.stranger.video.popup.ltd.player;

import android.content.DialogInterface;

import fotos.stranger.video.popup.chooser.R;

class ExitDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ExitDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int whichButton) {
        try {
            activity.finish();
            // The transition override comes right after finish(), which is where the platform
            // expects it.
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } catch (Exception e) {
            e.toString();
        }
    }
}
