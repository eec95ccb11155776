/*
 * Toggles playback of the default popup's video from its play/pause button, showing the play icon
 * while paused and the pause icon while playing.
 */
package fotos.stranger.video.popup.floating.service;

import android.view.View;

import fotos.stranger.video.popup.chooser.R;

class DefaultPlayPauseClickListener implements View.OnClickListener {
    final Ltd_Defaultservice service;

    DefaultPlayPauseClickListener(Ltd_Defaultservice service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        // The playing state is read from the view itself, so the icon follows the real player
        // state.
        if(this.service.videoView.isPlaying()) {
            this.service.playButton.setBackgroundResource(R.drawable.ltd_btn_play_1);
            this.service.videoView.pause();
            return;
        }

        this.service.playButton.setBackgroundResource(R.drawable.ltd_btn_pause_1);
        this.service.videoView.start();
    }
}
