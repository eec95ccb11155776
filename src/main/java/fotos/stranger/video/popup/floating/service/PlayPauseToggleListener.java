/*
 * Gives Ltd_Service2 the same play/pause toggle: a playing video is paused with the play icon
 * shown, otherwise it is started with the pause icon.
 */
package fotos.stranger.video.popup.floating.service;

import android.view.View;

import fotos.stranger.video.popup.chooser.R;

class PlayPauseToggleListener implements View.OnClickListener {
    final Ltd_Service2 service;

    PlayPauseToggleListener(Ltd_Service2 service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        // Only isPlaying decides; no flag of the service is read or changed.
        if (service.videoView.isPlaying()) {
            service.playButton.setBackgroundResource(R.drawable.ltd_btn_play_1);
            service.videoView.pause();
        } else {
            service.playButton.setBackgroundResource(R.drawable.ltd_btn_pause_1);
            service.videoView.start();
        }
    }
}
