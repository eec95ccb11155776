/*
 * Toggles Ltd_Service3 playback from its button based on the video view's current state. The icon
 * is set to the opposite action: play after pausing, pause after resuming.
 */
package fotos.stranger.video.popup.floating.service;

import android.view.View;

import fotos.stranger.video.popup.chooser.R;

class PlayPauseClickListener implements View.OnClickListener {
    final Ltd_Service3 service;

    PlayPauseClickListener(Ltd_Service3 serviceRef) {
        this.service = serviceRef;
    }

    @Override
    public void onClick(View v) {
        if (service.videoView.isPlaying()) {
            // Currently playing - pause it
            service.playButton.setBackgroundResource(R.drawable.ltd_btn_play_1);
            service.videoView.pause();
        } else {
            // Currently paused - resume it
            service.playButton.setBackgroundResource(R.drawable.ltd_btn_pause_1);
            service.videoView.start();
        }
    }
}
