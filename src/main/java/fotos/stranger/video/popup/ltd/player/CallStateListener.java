/*
 * Pauses MainActivity's video when a call rings or goes off-hook, and starts it again when the
 * line returns to idle. Setting playState to 1 records that a call did the pausing, and the idle
 * branch acts only on that mark.
 */
package fotos.stranger.video.popup.ltd.player;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import fotos.stranger.video.popup.chooser.R;

class CallStateListener extends PhoneStateListener {
	final MainActivity activity;

	CallStateListener(final MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		if (state == TelephonyManager.CALL_STATE_RINGING) {
			Log.e("onringing call", "ringing.........");
			if (activity.videoView != null && activity.videoView.isPlaying()) {
				// Marks this pause as caused by the call, so the idle state knows to start
				// playback again.
				activity.playState = 1;
				activity.videoView.pause();
				activity.playButton.setBackgroundResource(R.drawable.ltd_btn_tab_play);
			}
		} else if (state == TelephonyManager.CALL_STATE_IDLE)
		{
			if (activity.playState == 1) {
				activity.videoView.start();
				activity.playButton.setBackgroundResource(R.drawable.ltd_btn_tab_pos_green);
			}

		} else {
			if (state == TelephonyManager.CALL_STATE_OFFHOOK)
			{

				Log.e("onringing hoooooooooooookk call", "ringing.........");
				// Off-hook pauses the same way as ringing but leaves the play button image as it
				// is.
				if (activity.videoView != null && activity.videoView.isPlaying()) {
					activity.playState = 1;
					activity.videoView.pause();
				}
			}

		}

		super.onCallStateChanged(state, incomingNumber);

	}
}
