/*
 * Maps vertical drags at the screen edges to volume and brightness. The right fifth of the screen
 * drives adjustVolume, the left fifth drives adjustBrightness, and the middle does nothing.
 */
package fotos.stranger.video.popup.ltd.player;

import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;

class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {


	final MainActivity activity;
	    ScrollGestureListener(final MainActivity activity) {
	        this.activity = activity;
	    }

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {

		float origX = e1.getX();

		float origY = e1.getY();

		// The offset runs from the gesture's start, not the previous event, and is positive when
		// dragging up. On a 2000-pixel-tall screen, going from y 1500 to 1000 gives 500, so hSize
		// is 0.25.
		float hDistance = origY - (int) e2.getY();

		float hSize;

		Display display = activity.getWindowManager().getDefaultDisplay();

		int deviceWidth = display.getWidth();

		int deviceHeight = display.getHeight();

		// hSize is directly proportional to change in volume/brightness

		hSize = hDistance / deviceHeight;

		// check if on right side

		if (origX > (deviceWidth * 4.0 / 5.0)) {

			activity.adjustVolume(hSize);

		}

		// check if on left side

		else if (origX < (deviceWidth / 5.0)) {

			activity.adjustBrightness(hSize);

		}

		return super.onScroll(e1, e2, distanceX, distanceY);
	}

}
