/*
 * Click listener that forwards every click to the held Ltd_SettingActivity's onBackPressed, so the
 * clicked view acts as its back button.
 */
package fotos.stranger.video.popup.chooser;

import android.view.View;

class BackClickListener
        implements android.view.View.OnClickListener
{

    final Ltd_SettingActivity activity;

    BackClickListener(Ltd_SettingActivity ltd_settingactivity)
    {
        super();
        activity = ltd_settingactivity;
    }

    public void onClick(View view)
    {
        activity.onBackPressed();
    }
}
