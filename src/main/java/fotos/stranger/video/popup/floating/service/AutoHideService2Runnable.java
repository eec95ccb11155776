/*
 * For Ltd_Service2, hides the control bars by calling toggleControls only when topLayout and
 * bottomLayout are both shown, and otherwise does nothing.
 */
package fotos.stranger.video.popup.floating.service;

class AutoHideService2Runnable implements Runnable {
    final Ltd_Service2 service;

    AutoHideService2Runnable(Ltd_Service2 service) {
        this.service = service;
    }

    @Override
    public void run() {
        if (service.topLayout.isShown() && service.bottomLayout.isShown()) {
            service.toggleControls();
        }
    }
}
