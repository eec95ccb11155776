/*
 * Hides the Ltd_Service3 controls by calling toggleControls, but only while both the top and
 * bottom bars are shown.
 */
package fotos.stranger.video.popup.floating.service;

class ControlsHideRunnable implements Runnable {
    final Ltd_Service3 service;

    ControlsHideRunnable(Ltd_Service3 service) {
        this.service = service;
    }

    @Override
    public void run() {
        if (service.upLayout.isShown() && service.bottomLayout.isShown()) {
            service.toggleControls();
        }
    }
}
