/*
 * ReloadClickListener2 installs this on its service's video view, so each prepare after a reload
 * toggles mute on Ltd_Service2 and sets popupButton to the matching icon.
 */
package fotos.stranger.video.popup.floating.service;

import android.media.MediaPlayer;

import fotos.stranger.video.popup.chooser.R;

/**
 * Flips mute on each prepare: a muted player is unmuted and an unmuted one muted.
 */
class MuteOnPreparedListener implements MediaPlayer.OnPreparedListener {
    final ReloadClickListener2 owner;

    MuteOnPreparedListener(ReloadClickListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // isMuted holds the state after the toggle, so the next prepare reverses it.
        if (owner.service.isMuted) {
            mediaPlayer.setVolume(100.0f, 100.0f);
            owner.service.popupButton.setBackgroundResource(R.drawable.volume_icon);
            owner.service.isMuted = false;
        } else {
            mediaPlayer.setVolume(0.0f, 0.0f);
            owner.service.popupButton.setBackgroundResource(R.drawable.ltd_btn_mute_60);
            owner.service.isMuted = true;
        }
    }
}
