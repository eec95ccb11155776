/*
 * Opens with no UI when the popup notification is tapped, restarts one popup service, then closes
 * at once. It checks the static codes of Ltd_Service, Ltd_Service2, Ltd_Service3,
 * Ltd_Defaultservice and Ltd_AppopenService in turn. It advances the first matching code and
 * starts that service.
 */
package fotos.stranger.video.popup.floating.service;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class StartService extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the first matching branch runs, so when two codes match, the earlier service wins.
		if (Ltd_Service.resultCode==100) {
			Ltd_Service.resultCode=200;
			startService(new Intent(this, Ltd_Service.class));
		}else if (Ltd_Service2.resultCode==300) {
			Ltd_Service2.resultCode=400;
			startService(new Intent(this, Ltd_Service2.class));
		}else if (Ltd_Service3.serviceState==500) {
			Ltd_Service3.serviceState=600;
			startService(new Intent(this, Ltd_Service3.class));
		}else if (Ltd_Defaultservice.playState==1000) {
			Ltd_Defaultservice.playState=2000;
			startService(new Intent(this, Ltd_Defaultservice.class));
		}else if (Ltd_AppopenService.playState==9000) {
			Ltd_AppopenService.playState=10000;
			startService(new Intent(this, Ltd_AppopenService.class));
		}
		// Called on every path, so the activity ends even when no code matches.
		finish();
	}
	
}
