/*
 * Forwards each tap on a home screen button to that screen's showFullscreenAd, holding only the
 * screen it was given.
 */
package fotos.stranger.video.popup.chooser;

import android.view.View;

class FullscreenButtonListener implements android.view.View.OnClickListener {
    final Ltd_HomeScreen screen;

    FullscreenButtonListener(Ltd_HomeScreen screen) {
        this.screen=screen;
    }

    /**
     * The tap does nothing beyond showFullscreenAd.
     */
    public void onClick(final View v) {


        screen.showFullscreenAd();


    }
}
