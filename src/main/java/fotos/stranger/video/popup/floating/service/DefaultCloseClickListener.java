/*
 * Closes the default popup. The click handler cancels the pending auto-hide and leaves fullscreen.
 * It then clears the static video URI, updates the popup bookkeeping in NavigationActivity, stops
 * the service and removes the popup view.
 */
package fotos.stranger.video.popup.floating.service;

import android.view.View;

import fotos.stranger.video.popup.chooser.NavigationActivity;

class DefaultCloseClickListener implements View.OnClickListener {
    final Ltd_Defaultservice service;

    DefaultCloseClickListener(Ltd_Defaultservice service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        // Cancel auto-hide first. Fullscreen is exited before the window goes away.
        this.service.delayHandler.removeCallbacks(this.service.hideControlsRunnable);
        // If any step throws, the remaining steps are skipped and the empty catch swallows the
        // exception.
        try {
            if(this.service.isZoomed) {
                this.service.playerHelper.hide();
            }

            Ltd_Defaultservice.videoUri = null;
            NavigationActivity.defaultStartCode = 1;
            NavigationActivity.popupCount = NavigationActivity.popupCount - 1;
            this.service.stopSelf();
            this.service.windowManager.removeView(this.service.popupView);
        }
        catch(Exception exception) {
        }
    }
}
