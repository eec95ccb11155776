/*
 * Turns on the reminder setting at boot and starts the CheckRecentRun service, unless that service
 * is already listed as running or the API level is below 11. The enable flag goes to the shared
 * VideoSettings preferences, which CheckRecentRun reads when it is created.
 */
package fotos.stranger.video.popup.ltd.setting;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class AutoStartWidgetReceiver extends BroadcastReceiver{

	private final String bootAction = Intent.ACTION_BOOT_COMPLETED;
	
	/**
	 * Scans every running service the ActivityManager reports, with no cap because the limit is
	 * Integer.MAX_VALUE, and matches on the fully qualified class name.
	 */
	private boolean isServiceRunning(Class serviceClass, Context context) {
	    ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
	    for (RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
	        if (serviceClass.getName().equals(service.service.getClassName())) {
	            return true;
	        }
	    }
	    return false;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		
		
		if(intent.getAction().equals(bootAction)) {
			VideoSettings settings = VideoSettings.getInstance(context);
			
			// If the service is already running, the enable flag is left as it was and no second
			// start is sent.
			if (!isServiceRunning(CheckRecentRun.class,context) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				
				settings.setEnable(true);
				Intent serviceIntent = new Intent(context,CheckRecentRun.class);
				context.startService(serviceIntent);
				
			}
		} 

	}

}
