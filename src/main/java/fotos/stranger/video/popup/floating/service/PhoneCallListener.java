/*
 * Pauses the popup video when a call rings or goes off-hook, and resumes it when the line is idle
 * again. The resumeOnStart flag on Ltd_Defaultservice records that a call caused the pause. The
 * play button image follows each change.
 */
package fotos.stranger.video.popup.floating.service;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import fotos.stranger.video.popup.chooser.R;

class PhoneCallListener extends PhoneStateListener {
    final Ltd_Defaultservice service;

    PhoneCallListener(Ltd_Defaultservice service) {
        this.service = service;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        if (state == TelephonyManager.CALL_STATE_RINGING) {
            // The null check covers states reported before the popup view exists.
            if (service.videoView != null && service.videoView.isPlaying()) {
                service.resumeOnStart = true;
                service.videoView.pause();
                service.playButton.setBackgroundResource(R.drawable.ltd_btn_play_1);
            }
        } else if (state == TelephonyManager.CALL_STATE_IDLE) {
            // The idle state restarts playback only if a call paused it.
            if (service.resumeOnStart) {
                service.resumeOnStart = false;
                service.videoView.start();
                service.playButton.setBackgroundResource(R.drawable.ltd_btn_pause_1);
            }
        } else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
            // When ringing already paused the video, isPlaying is false here, so resumeOnStart
            // stays true from ringing and idle still resumes.
            if (service.videoView != null && service.videoView.isPlaying()) {
                service.resumeOnStart = true;
                service.playButton.setBackgroundResource(R.drawable.ltd_btn_play_1);
                service.videoView.pause();
            }
        }
        super.onCallStateChanged(state, incomingNumber);
    }
}
