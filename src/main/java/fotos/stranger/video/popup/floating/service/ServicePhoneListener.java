/*
 * Uses the service's pausedByCall flag to tie the pause and the resume together, so the idle state
 * restarts only playback that a ringing or off-hook state stopped.
 */
package fotos.stranger.video.popup.floating.service;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import fotos.stranger.video.popup.chooser.R;

/**
 * Handles phone call state changes to pause/resume video playback.
 */
class ServicePhoneListener extends PhoneStateListener {
    final Ltd_Service3 service;

    ServicePhoneListener(Ltd_Service3 service) {
        this.service = service;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        if (state == TelephonyManager.CALL_STATE_RINGING) {
            // Phone is ringing - pause video
            if (service.videoView != null && service.videoView.isPlaying()) {
                // The flag is set only when the video was playing, so a video the user paused
                // stays paused after the call.
                service.pausedByCall = true;
                service.videoView.pause();
                service.playButton.setBackgroundResource(R.drawable.ltd_btn_play_1);
            }
        } else if (state == TelephonyManager.CALL_STATE_IDLE) {
            // Call ended - resume the video if the call paused it
            if (service.pausedByCall) {
                // Clearing it first makes later idle events do nothing until another call pauses a
                // playing video.
                service.pausedByCall = false;
                service.videoView.start();
                service.playButton.setBackgroundResource(R.drawable.ltd_btn_pause_1);
            }
        } else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
            // Currently in a call - pause video
            if (service.videoView != null && service.videoView.isPlaying()) {
                // When a call rings and then goes off-hook, the video is already paused here, so
                // this is skipped and the flag set while ringing stays true for idle.
                service.pausedByCall = true;
                service.playButton.setBackgroundResource(R.drawable.ltd_btn_play_1);
                service.videoView.pause();
            }
        }

        super.onCallStateChanged(state, incomingNumber);
    }
}
