/*
 * On a confirmed single tap, restarts the 20-second hide timer on delayHandler and toggles the
 * Ltd_Defaultservice controls.
 */
package fotos.stranger.video.popup.floating.service;

import android.view.GestureDetector;
import android.view.MotionEvent;

class DefaultGestureListener extends GestureDetector.SimpleOnGestureListener {
    final Ltd_Defaultservice service;

    DefaultGestureListener(Ltd_Defaultservice service) {
        this.service = service;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // Removing first keeps only one hide pending, so it fires 20 s after the latest tap.
        service.delayHandler.removeCallbacks(service.hideControlsRunnable);
        service.delayHandler.postDelayed(service.hideControlsRunnable, 20000);
        service.toggleControls();
        return true;
    }
}
