/*
 * Dialog button handler that sends the player task to the background and hands playback to the
 * PlayAudio service. It also records the current path for NotificationReturnSlot, sets resumed and
 * playbackMode, and creates a new NotificationHelper.
 */
package fotos.stranger.video.popup.ltd.player;

import android.content.DialogInterface;
import android.content.Intent;

import fotos.stranger.video.popup.chooser.R;

class MinimizeDialogListener implements android.content.DialogInterface.OnClickListener {
    final MainActivity activity;

    MinimizeDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int whichButton) {
        try {
            activity.moveTaskToBack(true);
            // The intent carries no data. The service reads MainActivity.videoPath and the video
            // view's position itself when its start command runs.
            activity.startService(new Intent(activity, PlayAudio.class));
            NotificationReturnSlot.currentPath = MainActivity.videoPath;
            activity.resumed = true;
            activity.mNotificationHelper = new NotificationHelper(activity);
            MainActivity.playbackMode = 45;

            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } catch (Exception e) {
             e.toString();
        }
    }
}
