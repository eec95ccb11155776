package fotos.stranger.video.popup.floating.service;

import android.media.MediaPlayer;

import fotos.stranger.video.popup.chooser.R;

/**
 * Flips mute on each prepare, using service.isPlaying as the mute flag. False mutes and sets it;
 * true unmutes and clears it.
 */
class MuteOnPreparedListener implements MediaPlayer.OnPreparedListener {
    final ReloadClickListener2 owner;

    MuteOnPreparedListener(ReloadClickListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        if (owner.service.isPlaying) {
            mediaPlayer.setVolume(100.0f, 100.0f);
            owner.service.popupButton.setBackgroundResource(R.drawable.volume_icon);
            owner.service.isPlaying = false;
        } else {
            mediaPlayer.setVolume(0.0f, 0.0f);
            owner.service.popupButton.setBackgroundResource(R.drawable.ltd_btn_mute_60);
            owner.service.isPlaying = true;
        }
    }
}
