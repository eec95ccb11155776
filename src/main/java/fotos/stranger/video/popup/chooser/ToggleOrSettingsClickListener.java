package fotos.stranger.video.popup.chooser;

import android.content.Intent;
import android.view.View;

class ToggleOrSettingsClickListener implements android.view.View.OnClickListener {
    final Ltd_HomeScreen screen;

    ToggleOrSettingsClickListener(Ltd_HomeScreen screen) {
        this.screen = screen;
    }

    public void onClick(View v) {

        // Shows the exit ad when one is loaded; only otherwise does the tap open settings
        // directly.
        if (screen.exitAd.isLoaded()) {
            screen.exitAd.show();
        } else {

            Intent intent = new Intent(screen,
                    Ltd_SettingActivity.class);
            screen.startActivity(intent);

        }
    }
}
