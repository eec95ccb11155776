package fotos.stranger.video.popup.chooser;

import android.content.Intent;

/**
 * Ad callbacks tied to one activity. Only onAdClosed acts; onAdFailedToLoad does nothing.
 */
class SettingsAdListener extends com.google.android.gms.ads.AdListener
{
	final NavigationActivity activity;
	SettingsAdListener(final NavigationActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * A failed load is ignored, so the settings screen is never opened from here.
	 */
	@Override
	public void onAdFailedToLoad(int errorCode)
	{
	}

	/**
	 * The settings screen starts before the interstitial is reloaded, so a slow reload does not
	 * delay it.
	 */
	@Override
	public void onAdClosed()
	{
		activity.startActivity(new Intent(activity, Ltd_SettingActivity.class));
		activity.reloadInterstitialAd();
	}
}
