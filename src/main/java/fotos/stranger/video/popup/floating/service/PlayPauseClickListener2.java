/*
 * Toggles playback of the app-open popup's video from its play button, based on whether the video
 * view reports that it is playing. It sets the play icon when the video pauses and the pause icon
 * when it starts.
 */
package fotos.stranger.video.popup.floating.service;

import android.view.View;

import fotos.stranger.video.popup.chooser.R;

class PlayPauseClickListener2 implements View.OnClickListener {
    final Ltd_AppopenService service;

    PlayPauseClickListener2(Ltd_AppopenService service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        if(this.service.videoView.isPlaying()) {
            this.service.playButton.setBackgroundResource(R.drawable.ltd_btn_play_1);
            this.service.videoView.pause();
            return;
        }

        this.service.playButton.setBackgroundResource(R.drawable.ltd_btn_pause_1);
        this.service.videoView.start();
    }
}
