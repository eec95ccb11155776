/*
 * When the popup-mode ad closes, this opens NavigationActivity with the fullscreenmode extra set
 * to popumode rather than fullscreen, then has the screen request ads again.
 */
package fotos.stranger.video.popup.chooser;

import android.content.Intent;

class PopupModeAdListener extends com.google.android.gms.ads.AdListener {
    final Ltd_HomeScreen screen;

    PopupModeAdListener(Ltd_HomeScreen screen) {
        this.screen = screen;
    }

    public void onAdClosed() {
        final Intent intent = new Intent(screen,
                NavigationActivity.class);
        intent.putExtra("fullscreenmode", "popumode");
        screen.startActivity(intent);



        screen.requestAds();

    }

    public void onAdFailedToLoad(final int n) {
    }
}
