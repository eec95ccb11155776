/*
 * Pauses the popup's video while a call rings or is answered, and resumes it once the line is
 * idle. The service's isPaused flag separates a pause caused by a call from one the user made.
 */
package fotos.stranger.video.popup.floating.service;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import fotos.stranger.video.popup.chooser.R;

class CallStateListener extends PhoneStateListener {
    final Ltd_Service service;

    CallStateListener(Ltd_Service service) {
        this.service = service;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        // States follow TelephonyManager: 1 (ringing) and 2 (off-hook) pause playback and set
        // isPaused, and 0 (idle) starts again only what a call paused.
        if (state == TelephonyManager.CALL_STATE_RINGING) {
            // A popup with no video view yet is left alone.
            if (service.videoView == null) {
            } else if (service.videoView.isPlaying()) {
                service.isPaused = true;
                service.videoView.pause();
                service.playButton.setBackgroundResource(R.drawable.ltd_btn_play_1);
            }
        } else if (state == TelephonyManager.CALL_STATE_IDLE) {
            // In this listener isPaused becomes true only in branches that checked videoView, so
            // start() here has a view to act on.
            if (service.isPaused) {
                service.isPaused = false;
                service.videoView.start();
                service.playButton.setBackgroundResource(R.drawable.ltd_btn_pause_1);
            }
        } else if (state == TelephonyManager.CALL_STATE_OFFHOOK && service.videoView != null) {
            if (service.videoView.isPlaying()) {
                service.isPaused = true;
                service.playButton.setBackgroundResource(R.drawable.ltd_btn_play_1);
                service.videoView.pause();
            }
        }
        // The event goes on to the base PhoneStateListener after it is handled.
        super.onCallStateChanged(state, incomingNumber);
    }
}
