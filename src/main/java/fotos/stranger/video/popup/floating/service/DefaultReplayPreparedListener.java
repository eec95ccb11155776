/*
 * Runs after the reload started by DefaultReplayClickListener is prepared. It reaches the service
 * through that listener and changes the shared isMuted flag, the popup button icon and the
 * player's volume together.
 */
package fotos.stranger.video.popup.floating.service;

import android.media.MediaPlayer;

import fotos.stranger.video.popup.chooser.R;

/**
 * Flips mute on each prepare: a muted player is unmuted and an unmuted one muted.
 */
class DefaultReplayPreparedListener implements MediaPlayer.OnPreparedListener {
    /**
     * Held only to reach its service field.
     */
    final DefaultReplayClickListener replayListener;

    DefaultReplayPreparedListener(DefaultReplayClickListener replayListener) {
        this.replayListener = replayListener;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        if(this.replayListener.service.isMuted) {
            this.replayListener.service.popupButton.setBackgroundResource(R.drawable.volume_icon);
            player.setVolume(100f, 100f);
            this.replayListener.service.isMuted = false;
            return;
        }

        // A volume of zero on both the left and right channels silences the output.
        player.setVolume(0f, 0f);
        this.replayListener.service.popupButton.setBackgroundResource(R.drawable.ltd_btn_mute_60);
        this.replayListener.service.isMuted = true;
    }
}
