package fotos.stranger.video.popup.floating.service;

import android.view.View;

import fotos.stranger.video.popup.chooser.NavigationActivity;

class ExitClickListener implements View.OnClickListener {
    final Ltd_Service3 service;

    ExitClickListener(Ltd_Service3 serviceRef) {
        this.service = serviceRef;
    }

    @Override
    public void onClick(View v) {
        // Remove any pending hide callbacks
        service.hideHandler.removeCallbacks(service.hideRunnable);

        try {
            // Fill is turned off before closing.
            if (service.isZoomed) {
                service.playerHelper.hide();
            }

            // Reset state variables
            NavigationActivity.thirdLaunch = true;
            Ltd_Service3.currentVideoUri = null;
            NavigationActivity.popup3StartCode = 0;
            NavigationActivity.popupCount--;

            // Close popup
            service.stopSelf();
            service.windowManager.removeView(service.rootView);
        } catch (Exception e) {
            // Silently handle if view already removed
        }
    }
}
