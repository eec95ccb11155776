/*
 * Click listener for NavigationActivity's settings button; it reads the activity's interstitialAd
 * field, so initInterstitialAd must have run before any click.
 */
package fotos.stranger.video.popup.chooser;

import android.content.Intent;
import android.view.View;

class SettingButtonListener
        implements android.view.View.OnClickListener
{

    final NavigationActivity activity;

    SettingButtonListener(NavigationActivity navigationactivity)
    {
        super();
        activity = navigationactivity;
    }

    /**
     * interstitialAd.isLoaded() decides the branch: either interstitialAd.show() is called or settings
     * opens, never both.
     */
    public void onClick(View view)
    {
        if (activity.interstitialAd.isLoaded())
        {
            activity.interstitialAd.show();
        } else
        {
            activity.startActivity(new Intent(activity, Ltd_SettingActivity.class));
        }
    }
}
