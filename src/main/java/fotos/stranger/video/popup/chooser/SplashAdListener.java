package fotos.stranger.video.popup.chooser;

import android.content.Intent;

class SplashAdListener extends com.google.android.gms.ads.AdListener {
    final SplashScreen splash;

    SplashAdListener(SplashScreen splash) {
        this.splash = splash;
    }

    /**
     * Moves on to the home screen once the interstitial is closed.
     */
    public void onAdClosed() {
        splash.startActivity(new Intent(splash, Ltd_HomeScreen.class));
        splash.finish();
    }

    /**
     * A failed load does nothing; AdTimeoutRunnable moves on.
     */
    public void onAdFailedToLoad(final int n) {
    }
}
