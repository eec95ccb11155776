/*
 * Lets the user drag the popup window by touch. Each event is first passed to the service's scale
 * and gesture detectors. A down event records where the window and the finger start, and each move
 * event offsets the window by how far the finger has travelled since that down.
 */
package fotos.stranger.video.popup.floating.service;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

class DragTouchListener3 implements View.OnTouchListener {
    double touchStartX;
    double touchStartY;
    /**
     * The service's layoutParams object as it was at construction. Position changes made here are
     * seen through the service's field as well.
     */
    WindowManager.LayoutParams layoutParams;
    final Ltd_Defaultservice service;
    double windowStartX;
    double windowStartY;

    DragTouchListener3(Ltd_Defaultservice service) {
        this.service = service;
        this.layoutParams = this.service.layoutParams;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        this.service.scaleDetector.onTouchEvent(event);
        this.service.gestureDetector.onTouchEvent(event);
        switch(event.getAction()) {
            // Record the window and finger start positions.
            case MotionEvent.ACTION_DOWN: {
                this.windowStartX = ((double)this.layoutParams.x);
                this.windowStartY = ((double)this.layoutParams.y);
                this.touchStartX = ((double)event.getRawX());
                this.touchStartY = ((double)event.getRawY());
                break;
            }
            // Window start plus finger delta. A window at x 100 with the finger
            // moved from 500 to 540 lands at x 140.
            case MotionEvent.ACTION_MOVE: {
                this.layoutParams.x = ((int)(this.windowStartX + (((double)event.getRawX()) - this.touchStartX)));
                this.layoutParams.y = ((int)(this.windowStartY + (((double)event.getRawY()) - this.touchStartY)));
                this.service.windowManager.updateViewLayout(this.service.popupView, this.layoutParams);
                break;
            }
            default: {
                break;
            }
        }

        // Returns false, so this listener does not report the touch as consumed.
        return false;
    }
}
