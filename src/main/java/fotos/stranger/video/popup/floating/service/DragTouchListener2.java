/*
 * Drags the Ltd_Service3 popup window with the finger, and first passes every touch to the
 * service's scale and gesture detectors. On down it records the window position and the raw touch
 * point. On each move it places the window at that start plus the finger's offset, so the window
 * does not jump toward the finger.
 */
package fotos.stranger.video.popup.floating.service;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

class DragTouchListener2 implements View.OnTouchListener {
    double startX, startY, rawStartX, rawStartY;
    WindowManager.LayoutParams layoutParams;

    final Ltd_Service3 service;

    DragTouchListener2(Ltd_Service3 serviceRef) {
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
                // Example: window x is 40 and the finger goes down at raw x 100, then moves to
                // 130, so x becomes 40 + 30 = 70.
                layoutParams.x = (int) (startX + (event.getRawX() - rawStartX));
                layoutParams.y = (int) (startY + (event.getRawY() - rawStartY));
                service.windowManager.updateViewLayout(service.rootView, layoutParams);
                break;
        }

        return false;
    }
}
