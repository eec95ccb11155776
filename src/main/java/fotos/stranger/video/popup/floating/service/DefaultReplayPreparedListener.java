package fotos.stranger.video.popup.floating.service;

import android.media.MediaPlayer;

import fotos.stranger.video.popup.chooser.R;

/**
 * Flips mute on each prepare. isPrepared true means the player is muted, so it unmutes and clears
 * the flag. Otherwise it mutes and sets the flag.
 */
class DefaultReplayPreparedListener implements MediaPlayer.OnPreparedListener {
    final DefaultReplayClickListener replayListener;

    DefaultReplayPreparedListener(DefaultReplayClickListener replayListener) {
        this.replayListener = replayListener;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        if(this.replayListener.service.isPrepared) {
            this.replayListener.service.popupButton.setBackgroundResource(R.drawable.volume_icon);
            player.setVolume(100f, 100f);
            this.replayListener.service.isPrepared = false;
            return;
        }

        player.setVolume(0f, 0f);
        this.replayListener.service.popupButton.setBackgroundResource(R.drawable.ltd_btn_mute_60);
        this.replayListener.service.isPrepared = true;
    }
}
