/*
 * Toggles shuffle mode on each click. It keeps activity.shuffleEnabled and the static
 * MainActivity.exitedForPopup equal and swaps the button image to match.
 */
package fotos.stranger.video.popup.ltd.player;

import android.view.View;

import fotos.stranger.video.popup.chooser.R;

class ShuffleClickListener implements View.OnClickListener {

	final MainActivity activity;

	ShuffleClickListener(final MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		if (activity.shuffleEnabled) {

			activity.shuffleEnabled = false;
			MainActivity.exitedForPopup = false;
			activity.shuffleButton.setBackgroundResource(R.drawable.ltd_btn_suffle_white);

		}

		else {
			activity.shuffleEnabled = true;
			// playmp3 reads this flag to play MainActivity.videoPath instead of
			// NavigationActivity.currentPath.
			MainActivity.exitedForPopup = true;
			activity.shuffleButton.setBackgroundResource(R.drawable.ltd_btn_tab_suffle_green);

		}

	}

}
