/*
 * A confirmed single tap on the Ltd_Service2 popup toggles its controls and reschedules
 * hideControlsRunnable 20000 ms ahead.
 */
package fotos.stranger.video.popup.floating.service;

import android.view.GestureDetector;
import android.view.MotionEvent;

class GestureListener2 extends GestureDetector.SimpleOnGestureListener {
    final Ltd_Service2 service;

    GestureListener2(Ltd_Service2 service) {
        this.service = service;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // Cancelling the earlier post stops repeated taps from stacking several hide callbacks.
        service.delayHandler.removeCallbacks(service.hideControlsRunnable);
        service.delayHandler.postDelayed(service.hideControlsRunnable, 20000);
        service.toggleControls();
        return true;
    }
}
