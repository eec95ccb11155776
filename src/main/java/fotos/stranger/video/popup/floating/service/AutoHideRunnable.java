/*
 * Hides the popup's control bars through toggleControls, but only while topLayout and bottomLayout
 * are both shown.
 */
package fotos.stranger.video.popup.floating.service;

class AutoHideRunnable implements Runnable {
    final Ltd_Service service;

    AutoHideRunnable(Ltd_Service service) {
        this.service = service;
    }

    @Override
    public void run() {
        if (service.topLayout.isShown() && service.bottomLayout.isShown()) {
            service.toggleControls();
        }
    }
}
