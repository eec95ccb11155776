/*
 * When the full-screen ad closes, this opens NavigationActivity with the fullscreenmode extra set
 * to fullscreen and then asks the screen for new ads; failed loads are ignored.
 */
package fotos.stranger.video.popup.chooser;

import android.content.Intent;

class FullscreenAdListener extends com.google.android.gms.ads.AdListener {
    final Ltd_HomeScreen screen;

    FullscreenAdListener(Ltd_HomeScreen screen) {

        this.screen = screen;
    }

    public void onAdClosed() {

        final Intent intent = new Intent(screen,
                NavigationActivity.class);
        intent.putExtra("fullscreenmode", "fullscreen");
        screen.startActivity(intent);

        screen.requestAds();
    }

    public void onAdFailedToLoad(final int n) {
    }
}
