/*
 * Gives the back button press feedback: a green background while a finger is down, the normal
 * background on release or cancel, and pressState set to 5 on each press.
 */
package fotos.stranger.video.popup.ltd.player;

import android.view.MotionEvent;
import android.view.View;

import fotos.stranger.video.popup.chooser.R;

class BackTouchListener implements View.OnTouchListener {
    final MainActivity activity;

    BackTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setBackgroundResource(R.drawable.ltd_btn_tab_bck_green);
                activity.pressState = 5;
                v.invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.setBackgroundResource(R.drawable.ltd_btn_tab_bckd);
                v.invalidate();
                break;
        }

        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        return false;
    }
}
