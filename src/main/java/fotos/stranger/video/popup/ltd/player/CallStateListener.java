package fotos.stranger.video.popup.ltd.player;

import android.telephony.PhoneStateListener;
import android.util.Log;

import fotos.stranger.video.popup.chooser.R;

class CallStateListener extends PhoneStateListener {
	final MainActivity activity;

	CallStateListener(final MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		// States follow TelephonyManager: 1 ringing, 0 idle, 2 off hook.
		if (state == 1) {
			Log.e("onringing call", "ringing.........");
			if (activity.videoView != null && activity.videoView.isPlaying()) {
				// The flag is set only after the null check, so the idle branch can use videoView
				// without checking it again.
				activity.playState = 1;
				activity.videoView.pause();
				activity.playButton.setBackgroundResource(R.drawable.ltd_btn_tab_play);
			}
		} else if (state == 0)// idle
		{
			if (activity.playState == 1) {
				activity.videoView.start();
				activity.playButton.setBackgroundResource(R.drawable.ltd_btn_tab_pos_green);
			}

		} else {
			// Off hook pauses like ringing but leaves the play button image unchanged.
			if (state == 2)// off hook
			{

				Log.e("onringing hoooooooooooookk call", "ringing.........");
				if (activity.videoView != null && activity.videoView.isPlaying()) {
					activity.playState = 1;
					activity.videoView.pause();
				}
			}

		}

		super.onCallStateChanged(state, incomingNumber);

	}
}
