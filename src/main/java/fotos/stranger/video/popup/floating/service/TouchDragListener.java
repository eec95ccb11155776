/*
 * Drags the Ltd_AppopenService popup window with the finger, after passing each touch to that
 * service's scale and gesture detectors. Down stores the window position and the raw touch point.
 * Each move sets the window to that start plus the finger's offset, then updates popupView's
 * layout.
 */
package fotos.stranger.video.popup.floating.service;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

class TouchDragListener implements View.OnTouchListener {
    double startX, startY, rawStartX, rawStartY;
    WindowManager.LayoutParams layoutParams;

    final Ltd_AppopenService service;

    TouchDragListener(Ltd_AppopenService serviceRef) {
        this.service = serviceRef;
        this.layoutParams = serviceRef.layoutParams;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        service.scaleDetector.onTouchEvent(event);
        service.gestureDetector.onTouchEvent(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = layoutParams.x;
                startY = layoutParams.y;
                rawStartX = event.getRawX();
                rawStartY = event.getRawY();
                return false;

            case MotionEvent.ACTION_MOVE:
                // Example: window y is 200 and the finger goes down at raw y 500, then moves to
                // 450, so y becomes 200 - 50 = 150.
                layoutParams.x = (int) (startX + (event.getRawX() - rawStartX));
                layoutParams.y = (int) (startY + (event.getRawY() - rawStartY));
                service.windowManager.updateViewLayout(service.popupView, layoutParams);
                break;
        }

        return false;
    }
}
