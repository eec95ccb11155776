/*
 * Click handler that toggles the video between playing and paused and swaps the play button
 * background to match.
 */
package fotos.stranger.video.popup.ltd.player;

import android.view.View;

import fotos.stranger.video.popup.chooser.R;

class PlayPauseClickListener implements View.OnClickListener {
    final MainActivity activity;

    PlayPauseClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // The progress update is scheduled on every click, before the state changes, whether the
        // video ends up paused or playing.
        activity.scheduleProgressUpdate();
        if (MainActivity.videoView.isPlaying()) {
            activity.playButton.setBackgroundResource(R.drawable.ltd_btn_tab_play);
            MainActivity.videoView.pause();
        } else {
            try {
                activity.playButton.setBackgroundResource(R.drawable.ltd_btn_tab_pos_green);
                MainActivity.videoView.start();
            } catch (Exception ex) {
            }
        }
    }
}
