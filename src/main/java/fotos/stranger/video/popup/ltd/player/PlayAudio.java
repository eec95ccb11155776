/*
 * Background service that plays the current video's audio through the static MediaPlayer player,
 * which it shares with NotificationReturnSlot, and listens for call-state changes while it is
 * alive. Each start command swaps in a new looping player for MainActivity.videoPath, seeks it to
 * the video view's position and starts it.
 */
package fotos.stranger.video.popup.ltd.player;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

public class PlayAudio extends Service {
	public static MediaPlayer player;
	 NotificationHelper notifier;
	private static final String tag = null;
	boolean resumeAfterCall = false;
	PlayAudioCallStateListener lsn;

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means the service can only be started, not bound.
		return null;
	}

	@Override
	public void onCreate() {
		
		super.onCreate();
		try {
			lsn=new PlayAudioCallStateListener(this);
			TelephonyManager Tmanager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
			 if(Tmanager!=null) {
				 // The listener is registered only when the telephony manager exists. Any failure
				 // is swallowed and the service runs without it.
				 Tmanager.listen(lsn, PhoneStateListener.LISTEN_CALL_STATE);
			 }	
		} catch (Exception e3) {
		}
	}

	
	
	 
	@Override
	public void onDestroy() {
		Log.e("destroy call yes", "yes");
		// Stopping from the notification leaves the player stopped but not released.
		if (player != null) {
			player.release();
		}
		// Unregisters the call-state listener with LISTEN_NONE. Errors are ignored so that
		// super.onDestroy() still runs.
		try {
			((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(lsn, PhoneStateListener.LISTEN_NONE);
		} catch (Exception e3) {
		}
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		
	
		if(MainActivity.exitedForPopup==true) {
			try {
				if (player != null) player.release();
				player= MediaPlayer.create(this, Uri.parse(MainActivity.videoPath));
				player.setLooping(true);
			} catch (Exception e2) {
			   
			} 
		}
		else if(NotificationReturnSlot.state==50) {
			try {
				// This branch applies only when state is 50 and moves state to 70, so it runs once
				// per such setting.
				NotificationReturnSlot.state=70;
    			player.release();
    			player= MediaPlayer.create(this, Uri.parse(MainActivity.videoPath));
				player.setLooping(true);
			} catch (Exception e1) {
			}
		}
		else {
			try {
				if (player != null) player.release();
			    player= MediaPlayer.create(this, Uri.parse(MainActivity.videoPath));
				player.setLooping(true);
			} catch (Exception e4) {
			}
		}
		
		try {
			// Seeking to the video view's position continues the audio where the video was. Any
			// exception here is swallowed.
			player.seekTo(MainActivity.videoView.getCurrentPosition());
			player.start();
		} catch (Exception e5) {
		} 
		// START_NOT_STICKY: the system does not recreate the service after killing it unless
		// start intents are pending.
		return START_NOT_STICKY;
}
	
}
