/*
 * Shows the settings screen full screen without a title, with a banner ad and a list of three
 * option labels whose second label depends on the API level. Item clicks and the back image are
 * handled by separate listener classes, and leaving with Back also hands control to the StartApp
 * ad object.
 */
package fotos.stranger.video.popup.chooser;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import fotos.stranger.video.popup.ltd.setting.VideoSettings;

public class Ltd_SettingActivity extends Activity {

	String[] optionNames;
	ListView listView;
	
	ImageView backButton;
	/**
	 * Created when the activity object is constructed, bound to this activity.
	 */
	private StartAppAd startAppAd=new StartAppAd(this);
	public static VideoSettings settings;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
		// Window features must be requested before setContentView, which is why this comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		settings=VideoSettings.getInstance(this);
		setContentView(R.layout.ltd_activity_settings);
		this.showBannerAd();
		StartAppSDK.init(this, getString(R.string.ApplicationID), true);
		// Below API 14 the second option offers background audio, otherwise notification playback;
		// the first and third labels are the same in both.
		if(Build.VERSION.SDK_INT<14){
			optionNames = new String[]{"Enable Multiple Video Popups ",
			"Enable Audio in BackGround ",
			"Enable Audio Only Player in LockScreen "};
		}else{
			optionNames = new String[]{"Enable Multiple Video Popups ",
			"Enable Audio Only Player in Notification ",
			"Enable Audio Only Player in LockScreen "};
		}
		this.setupList();
		backButton=(ImageView) findViewById(R.id.imageViewAlbumArt);
		backButton.setOnClickListener(new BackClickListener(this));
		
	}
	
	
	 /**
	  * Default back handling runs first, then the StartApp ad is asked to load and handle the back
	  * press.
	  */
	 @Override
	    public void onBackPressed() 
	    {
	           super.onBackPressed();
	           startAppAd.loadAd();
	           startAppAd.onBackPressed(); // call this method in onBackPressed()
	    }
	
	 SettingAdapter adapter=null;
	 /**
	  * Builds the adapter from optionNames, so onCreate must fill that array first.
	  */
	 private void setupList() {
			adapter = new SettingAdapter(this,this, R.layout.ltd_setting_info, optionNames);
			
			listView=(ListView) findViewById(R.id.listView1);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new SettingItemClickListener(this));
		}
		/**
		 * Needs only an active network that reports connected, a looser test than the home
		 * screen's.
		 */
		private boolean isConnected()
		{
			ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo ni = cm.getActiveNetworkInfo();
			if(ni != null && ni.isConnected())                        
				return true;
			return false;
		}
	
		/**
		 * Finds the banner by id, so it must run after setContentView.
		 */
		private void showBannerAd() {
			AdView adView = (AdView) this.findViewById(R.id.google_ad_banner);
			adView.loadAd(new AdRequest.Builder().build());
	
		}


}
