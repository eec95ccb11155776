/*
 * Click handler that skips the video forward by seekOffset and clamps the seek at the duration.
 */
package fotos.stranger.video.popup.ltd.player;

import android.view.View;

class ForwardClickListener implements View.OnClickListener {
    final MainActivity activity;

    ForwardClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        int currentPos = MainActivity.videoView.getCurrentPosition();
        // Example: duration 60000 ms, position 58000, offset 5000. The target 63000 exceeds 60000,
        // so it seeks to 60000 without the press feedback or pressState 2.
        if (currentPos + activity.seekOffset <= MainActivity.videoView.getDuration()) {
            activity.setForwardTouchListener(activity.forwardButton);

            activity.pressState = 2;
            MainActivity.videoView.seekTo(currentPos + activity.seekOffset);
        } else
            MainActivity.videoView.seekTo(MainActivity.videoView.getDuration());
    }
}
