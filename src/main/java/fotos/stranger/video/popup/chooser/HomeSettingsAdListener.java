/*
 * After the settings ad closes, this opens Ltd_SettingActivity and calls requestAds on the screen
 * so another ad can load; failed loads are ignored.
 */
package fotos.stranger.video.popup.chooser;

import android.content.Intent;

class HomeSettingsAdListener extends com.google.android.gms.ads.AdListener {
    final Ltd_HomeScreen screen;

    HomeSettingsAdListener(Ltd_HomeScreen screen) {
        this.screen = screen;
    }

    public void onAdClosed() {
        final Intent intent = new Intent(screen,
                Ltd_SettingActivity.class);
        screen.startActivity(intent);
        screen.requestAds();
    }

    public void onAdFailedToLoad(final int n) {
    }
}
