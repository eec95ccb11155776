/*
 * Routes every touch on the player surface through the gesture, scale and tap detectors, records
 * when a press began and clears the gesture state on each release.
 */
package fotos.stranger.video.popup.ltd.player;

import android.view.MotionEvent;
import android.view.View;

class MainTouchListener implements View.OnTouchListener {
    final MainActivity activity;

    MainTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        activity.gestureDetector.onTouchEvent(event);
        activity.scaleDetector.onTouchEvent(event);
        activity.tapDetector.onTouchEvent(event);
        // The down time is kept so that a release can measure how long the press lasted.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.lastTapTime = System.currentTimeMillis();
        } else {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                long touchUpTime = System.currentTimeMillis();
                long downTime = touchUpTime - activity.lastTapTime;
                // The reset comes only after all three detectors have already seen the up event.
                activity.resetGestureState();
            }
        }
        // Consuming every event, including ACTION_DOWN, keeps the rest of the gesture coming to
        // this listener.
        return true;
    }
}
