/*
 * Lets the user drag the floating popup. Every touch goes to the service's scale and gesture
 * detectors, then the window moves by how far the finger has travelled since it went down.
 */
package fotos.stranger.video.popup.floating.service;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

class DragTouchListener implements View.OnTouchListener {
    final Ltd_Service service;

    /**
     * Refers to the object in service.layoutParams at construction, so only x and y change here
     * and other fields of that object carry over.
     */
    WindowManager.LayoutParams layoutParams;

    double startX;
    double startY;

    double touchStartRawX;
    double touchStartRawY;

    DragTouchListener(Ltd_Service service) {
        this.service = service;
        this.layoutParams = service.layoutParams;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        service.scaleDetector.onTouchEvent(motionEvent);
        service.gestureDetector.onTouchEvent(motionEvent);
        switch (motionEvent.getAction()) {
            default:
                break;
            case MotionEvent.ACTION_MOVE: {
                // Example: window at x 100, finger down at raw x 500 and then at 560 gives x 160.
                this.layoutParams.x = (int) (this.startX + (motionEvent.getRawX() - this.touchStartRawX));
                this.layoutParams.y = (int) (this.startY + (motionEvent.getRawY() - this.touchStartRawY));
                service.windowManager.updateViewLayout(service.popupView, this.layoutParams);
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                this.startX = this.layoutParams.x;
                this.startY = this.layoutParams.y;
                this.touchStartRawX = motionEvent.getRawX();
                this.touchStartRawY = motionEvent.getRawY();
            }
        }
        // Returning false lets the view's own touch handling run as well.
        return false;
    }
}
