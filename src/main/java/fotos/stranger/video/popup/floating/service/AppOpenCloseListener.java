package fotos.stranger.video.popup.floating.service;

import android.view.View;

/**
 * Closes the app-open popup when its close button is clicked.
 */
class AppOpenCloseListener implements View.OnClickListener {
	/** Stores a reference to the popup service */
	final Ltd_AppopenService service;

	/**
	 * Init reference
	 *
	 * @param service	The popup service whose close button this listener handles
	 */
	AppOpenCloseListener(Ltd_AppopenService service) {
		this.service = service;
	}

	@Override
	public void onClick(View view) {
		// Cancelled first so the auto-hide callback cannot fire after this popup is torn down.
		service.delayHandler.removeCallbacks(service.hideControlsRunnable);

        try {

            if (service.isZoomed) {
                service.playerHelper.hide();
            }
            Ltd_AppopenService.videoUri = null;

			// If any step throws, the rest is skipped without notice.
			service.stopSelf();
			service.windowManager.removeView(service.popupView);
        } catch (Exception e) {}
	}

}
