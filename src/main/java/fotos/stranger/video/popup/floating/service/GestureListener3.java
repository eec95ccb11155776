/*
 * A confirmed single tap on the Ltd_AppopenService popup toggles its controls and reschedules
 * hideControlsRunnable 20000 ms ahead.
 */
package fotos.stranger.video.popup.floating.service;

import android.view.GestureDetector;
import android.view.MotionEvent;

class GestureListener3 extends GestureDetector.SimpleOnGestureListener {
    final Ltd_AppopenService service;

    GestureListener3(Ltd_AppopenService service) {
        this.service = service;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // Cancelling the earlier post keeps one hide pending, so repeated taps do not stack
        // callbacks.
        service.delayHandler.removeCallbacks(service.hideControlsRunnable);
        service.delayHandler.postDelayed(service.hideControlsRunnable, 20000);
        service.toggleControls();
        return true;
    }
}
