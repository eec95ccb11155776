/*
 * Pauses the popup's video when a phone call rings or is answered, and resumes it once the line
 * goes idle. Ringing and off-hook follow one rule: only a video that is playing is paused. In that
 * case resumeOnStart on the service is set, so the idle branch knows the pause came from a call.
 * Idle clears the flag, restarts playback and swaps the button icon back to pause.
 */
package fotos.stranger.video.popup.floating.service;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import fotos.stranger.video.popup.chooser.R;

class CallStateListener3 extends PhoneStateListener {
    final Ltd_AppopenService service;

    CallStateListener3(Ltd_AppopenService service) {
        this.service = service;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        // 1 = ringing, 0 = idle, 2 = off hook
        if(state == TelephonyManager.CALL_STATE_RINGING) {
            if(this.service.videoView != null && this.service.videoView.isPlaying()) {
                // The flag is set only when the video was playing, so a video the user had already
                // paused stays paused when the call ends.
                this.service.resumeOnStart = true;
                this.service.videoView.pause();
                this.service.playButton.setBackgroundResource(R.drawable.ltd_btn_play_1);
            }
        }
        else if(state == TelephonyManager.CALL_STATE_IDLE) {
            // Idle starts playback again only if a call paused it.
            if(this.service.resumeOnStart) {
                this.service.resumeOnStart = false;
                this.service.videoView.start();
                this.service.playButton.setBackgroundResource(R.drawable.ltd_btn_pause_1);
            }
        }
        else if(state == TelephonyManager.CALL_STATE_OFFHOOK) {
            if(this.service.videoView != null && this.service.videoView.isPlaying()) {
                this.service.resumeOnStart = true;
                this.service.playButton.setBackgroundResource(R.drawable.ltd_btn_play_1);
                this.service.videoView.pause();
            }
        }

        super.onCallStateChanged(state, incomingNumber);
    }
}
