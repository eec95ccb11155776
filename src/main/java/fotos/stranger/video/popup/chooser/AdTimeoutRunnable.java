package fotos.stranger.video.popup.chooser;

import android.content.Intent;

/**
 * Runs 10 s after startApp. A loaded interstitial is shown, and SplashAdListener moves on when it
 * is closed; otherwise the splash moves on to the home screen now.
 */
class AdTimeoutRunnable implements Runnable {
    final SplashScreen splash;

    AdTimeoutRunnable(SplashScreen splash) {
        this.splash = splash;
    }

    public void run() {
        if (splash.interstitialAd.isLoaded()) {
            splash.interstitialAd.show();
        } else {
            splash.startActivity(new Intent(splash, Ltd_HomeScreen.class));
            splash.finish();
        }
    }
}
