/*
 * On a confirmed single tap, toggles the player controls and restarts the 20-second timer that
 * runs controlsHider.
 */
package fotos.stranger.video.popup.ltd.player;

import android.view.GestureDetector;
import android.view.MotionEvent;

class TapListener extends GestureDetector.SimpleOnGestureListener{


    final MainActivity activity;

    TapListener(final MainActivity activity) {
        this.activity = activity;
    }

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {

        // Removing the pending hider first means only the latest tap's timer fires.
        activity.handler.removeCallbacks(activity.controlsHider);
        activity.handler.postDelayed(activity.controlsHider, 20000);
        activity.toggleControls();

		return true;

	}

}
