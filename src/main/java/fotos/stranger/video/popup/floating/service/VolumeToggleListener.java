/*
 * Runs when the video reloaded by ReloadClickListener is prepared. It flips
 * parent.service.isMuted, sets the player volume to match, and shows the volume or mute image on
 * popupButton.
 */
package fotos.stranger.video.popup.floating.service;

import android.media.MediaPlayer;

import fotos.stranger.video.popup.chooser.R;

/**
 * Toggles mute on every prepare, and the button image follows it.
 */
class VolumeToggleListener implements MediaPlayer.OnPreparedListener {
    final ReloadClickListener parent;

    VolumeToggleListener(ReloadClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (parent.service.isMuted) {
            mp.setVolume(100, 100);
            parent.service.popupButton.setBackgroundResource(R.drawable.volume_icon);
            parent.service.isMuted = false;
        } else {
            mp.setVolume(0, 0);
            parent.service.popupButton.setBackgroundResource(R.drawable.ltd_btn_mute_60);
            parent.service.isMuted = true;
        }
    }
}
