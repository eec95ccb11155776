/*
 * Flips the Ltd_Service3 mute state on each preparation that follows a resume click. It reaches
 * the service through the ResumeClickListener that created it. A muted service is unmuted and
 * shows the volume icon. An unmuted service is silenced and shows the mute icon.
 */
package fotos.stranger.video.popup.floating.service;

import android.media.MediaPlayer;

import fotos.stranger.video.popup.chooser.R;

class VolumeToggleListener2 implements MediaPlayer.OnPreparedListener {
    final ResumeClickListener owner;

    VolumeToggleListener2(ResumeClickListener ownerRef) {
        this.owner = ownerRef;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        if (owner.service.isMuted) {
            // Enable audio
            mediaPlayer.setVolume(100, 100);
            owner.service.popupButton.setBackgroundResource(R.drawable.volume_icon);
            owner.service.isMuted = false;
        } else {
            // Mute audio
            mediaPlayer.setVolume(0, 0);
            owner.service.popupButton.setBackgroundResource(R.drawable.ltd_btn_mute_60);
            owner.service.isMuted = true;
        }
    }
}
