package fotos.stranger.video.popup.ltd.player;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * Pauses the PlayAudio player while a call rings or is active and starts it again when the line
 * goes idle, if the call paused it.
 */
class PlayAudioCallStateListener extends PhoneStateListener {
	final PlayAudio playAudio;

	PlayAudioCallStateListener(final PlayAudio playAudio) {
		this.playAudio = playAudio;
	}

	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		if (state == TelephonyManager.CALL_STATE_RINGING) {

			if (playAudio.player != null) {
				if (playAudio.player.isPlaying()) {
					playAudio.resumeAfterCall = true;
					playAudio.player.pause();
				}

			}

		}

		else if (state == TelephonyManager.CALL_STATE_IDLE) {

			// Idle starts the player only if a call paused it.
			if (playAudio.player != null && playAudio.resumeAfterCall) {
				playAudio.resumeAfterCall = false;
				playAudio.player.start();
			}

		}

		else if (state == TelephonyManager.CALL_STATE_OFFHOOK)

		{
			if (playAudio.player != null) {
				if (playAudio.player.isPlaying()) {
					playAudio.resumeAfterCall = true;
					playAudio.player.pause();
				}

			}

		}

		super.onCallStateChanged(state, incomingNumber);
	}
}
