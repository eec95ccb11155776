/*
 * Hands each tap on a home screen button to that screen's showPopupAd, keeping only the screen
 * reference it was given.
 */
package fotos.stranger.video.popup.chooser;

import android.view.View;

class PopupButtonListener implements android.view.View.OnClickListener {
    final Ltd_HomeScreen screen;

    PopupButtonListener(Ltd_HomeScreen screen) {

        this.screen = screen;
    }

    /**
     * The tap does nothing beyond showPopupAd.
     */
    public void onClick(final View v) {

        screen.showPopupAd();
    }
}
