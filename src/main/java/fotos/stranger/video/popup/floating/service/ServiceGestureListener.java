/*
 * A confirmed single tap on the Ltd_Service3 popup toggles its controls and reschedules
 * hideRunnable on hideHandler 20000 ms ahead.
 */
package fotos.stranger.video.popup.floating.service;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ServiceGestureListener extends GestureDetector.SimpleOnGestureListener {
    final Ltd_Service3 service;

    ServiceGestureListener(Ltd_Service3 service) {
        this.service = service;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // Cancelling the earlier post stops repeated taps from stacking several hide callbacks.
        service.hideHandler.removeCallbacks(service.hideRunnable);
        service.hideHandler.postDelayed(service.hideRunnable, 20000);
        service.toggleControls();
        return true;
    }
}
