package fotos.stranger.video.popup.chooser;

import android.content.Intent;

/**
 * Ad callbacks tied to one activity. Only c() acts; a() and onAdFailedToLoad do nothing.
 */
class SettingsAdListener extends com.google.android.gms.ads.AdListener
{
	final NavigationActivity activity;
	SettingsAdListener(final NavigationActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void a()
	{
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
	public void c()
	{
		activity.startActivity(new Intent(activity, Ltd_SettingActivity.class));
		activity.reloadInterstitialAd();
	}
}
