package fotos.stranger.video.popup.chooser;

import android.content.Intent;
import android.view.View;

class HomeSettingButtonListener implements android.view.View.OnClickListener {
    final Ltd_HomeScreen screen;

    HomeSettingButtonListener(Ltd_HomeScreen screen) {
        this.screen = screen;
    }

    public void onClick(View v) {

        // Shows the settings ad when one is loaded; only otherwise does the tap open settings
        // directly.
        if (screen.settingsAd.isLoaded()) {
            screen.settingsAd.show();
        } else {

            Intent intent = new Intent(screen,
                    Ltd_SettingActivity.class);
            screen.startActivity(intent);

        }
    }
}
