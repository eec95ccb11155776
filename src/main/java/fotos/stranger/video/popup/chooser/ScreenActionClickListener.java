package fotos.stranger.video.popup.chooser;

import android.view.View;

class ScreenActionClickListener implements android.view.View.OnClickListener {
    final Ltd_HomeScreen screen;

    ScreenActionClickListener(Ltd_HomeScreen screen) {

        this.screen = screen;
    }

    /**
     * The tap does nothing beyond showPopupAd.
     */
    public void onClick(final View v) {

        screen.showPopupAd();
    }
}
