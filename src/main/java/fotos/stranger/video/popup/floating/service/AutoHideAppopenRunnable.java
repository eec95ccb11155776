/*
 * Calls the service's toggleControls only while both upLayout and bottomLayout are shown. If
 * either one is hidden, running it does nothing.
 */
package fotos.stranger.video.popup.floating.service;

class AutoHideAppopenRunnable implements Runnable {
    final Ltd_AppopenService service;

    AutoHideAppopenRunnable(Ltd_AppopenService service) {
        this.service = service;
    }

    @Override
    public void run() {
        if(this.service.upLayout.isShown() && this.service.bottomLayout.isShown()) {
            this.service.toggleControls();
        }
    }
}
