/*
 * A started service that plays a media file's audio in the background under a foreground
 * notification. Every start command rebuilds the notification and replaces the player with a new
 * looping one from the chosen path. It then seeks the player to MainActivity.videoView's current
 * position, starts it, and applies the intent's action. The notification buttons send their
 * actions back to this same service through PendingIntent.getService, so each press also runs that
 * whole sequence.
 */
package fotos.stranger.video.popup.ltd.player;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import fotos.stranger.video.popup.chooser.NavigationActivity;
import fotos.stranger.video.popup.chooser.R;

public class playmp3 extends Service {

	public playmp3() {
	}

	/**
	 * Replaced on each start command, and null when MediaPlayer.create could not open the path.
	 */
	MediaPlayer mediaPlayer;
	/**
	 * Differs from the id 2 used by NotificationHelper, so the two notifications can coexist.
	 */
	int notificationId = 2222;
	public static final String actionPlay = "fotos.stranger.video.popup.ltd.notification.ACTION_PLAY";
	public static final String actionStop = "fotos.stranger.video.popup.ltd.notification.ACTION_STOP";
	public static final String actionNext = "fotos.stranger.video.popup.ltd.notification.ACTION_NEXT";
	public static final String actionOpenVideo = "fotos.stranger.video.popup.ltd.notification.ACTION_OPENVIDEO";
	Notification notification;// the notification for this service

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means the service can only be started, not bound.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();

	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		showNotification();
		// Each start command, a notification button's too, makes a new player, so the old one is
		// released first.
		if (mediaPlayer != null) {
			mediaPlayer.release();
		}
		// exitedForPopup, which ShuffleClickListener toggles, chooses the source:
		// MainActivity.videoPath when set, otherwise NavigationActivity.currentPath.
		if (MainActivity.exitedForPopup) {
			try {
				String url1 = MainActivity.videoPath;
				// MediaPlayer.create returns null when the source cannot be opened. setLooping
				// then throws, the catch swallows it, and mediaPlayer stays null.
				mediaPlayer = MediaPlayer.create(this, Uri.parse(url1));
				mediaPlayer.setLooping(true);
				Log.i("url1=", url1);
			} catch (Exception e) {

			}
		} else {
			try {
				String url = NavigationActivity.currentPath;
				mediaPlayer = MediaPlayer.create(this, Uri.parse(url));
				Log.i("url=", url);
				mediaPlayer.setLooping(true);
			} catch (Exception e) {

			}
		}

		try {

			 // The seek lets the audio continue from where the video view stands. If the video
			 // view or the player is null, the catch skips both the seek and the start.
			 mediaPlayer.seekTo(MainActivity.videoView.getCurrentPosition());
			 mediaPlayer.start();
		} catch (Exception e) {

		}

		// Retrieve the action which required to perform from the
		// notification
		if (intent != null) {
			// Actions run after the new player has started, so actionPlay pauses that new player
			// and actionStop stops it.
			String action = intent.getAction();

			if (!TextUtils.isEmpty(action)) {
				if (action.equals(actionPlay)) {
					// check the status, whether the song is playing or not and
					// take the action based on this
					pausePlayback();
				} else if (action.equals(actionNext)) {
					playNext();
				} else if (action.equals(actionStop)) {
					stopPlayback();
				} else if (action.equals(actionOpenVideo)) {
					openVideo();
				}
			}
		}
		
		// START_NOT_STICKY means the system does not recreate the service on its own after killing
		// it.
		return START_NOT_STICKY;
	}

	private void openVideo() {

		Intent intentB = new Intent(this, MainActivity.class);
		// Starting an activity from a service context requires FLAG_ACTIVITY_NEW_TASK.
		intentB.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intentB);
		// The video takes over, so the audio stops here.
		if (mediaPlayer != null) {
			mediaPlayer.release();
		}
		// Stopping the service also ends its foreground state and removes the notification posted
		// by startForeground.
		stopSelf();
		 
	}

	private void playNext() {

	}

	private void pausePlayback() {
		// The player is null when the file could not be opened.
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
		}

	}

	private void stopPlayback() {
		Log.i("stop intent call", "yes");
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
		}
		stopSelf();   // stop the service
		
	}

	private void showNotification() {

		RemoteViews customContentView = new RemoteViews(getApplicationContext().getPackageName(), R.layout.ltd_big_notification);

		notification = new NotificationCompat.Builder(getApplicationContext()).setSmallIcon(
				R.drawable.icon96).setContentTitle("ram").getNotification();

		setButtonIntents(customContentView);

		notification.contentView = customContentView;
		notification.flags |= Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
		// Calling startForeground again with the same id replaces the notification shown earlier.
		startForeground(notificationId, notification);
	}
	
	/**
	 * The cross and play buttons both use request code 0, but their actions differ. PendingIntent
	 * matching compares actions, so the two stay distinct. FLAG_UPDATE_CURRENT refreshes any
	 * existing match in place.
	 */
	public void setButtonIntents(RemoteViews views) {

		views.setOnClickPendingIntent(
				R.id.cross,
				PendingIntent
						.getService(
								getApplicationContext()
										,
								0,
								new Intent(getApplicationContext(), playmp3.class).setAction(actionStop)
										,
								PendingIntent.FLAG_UPDATE_CURRENT));
		views.setOnClickPendingIntent(
				R.id.next,
				PendingIntent
						.getService(getApplicationContext(),
								1,
								new Intent(getApplicationContext(), playmp3.class).setAction(actionNext)
										,
								PendingIntent.FLAG_UPDATE_CURRENT));
		views.setOnClickPendingIntent(
				R.id.imageViewAlbumArt,
				PendingIntent
						.getService(getApplicationContext(),
								2,
								new Intent(getApplicationContext(), playmp3.class).setAction(actionOpenVideo),
								PendingIntent.FLAG_UPDATE_CURRENT));
		views.setOnClickPendingIntent(
				R.id.play,
				PendingIntent.getService(getApplicationContext(), 0,
						new Intent(getApplicationContext(), playmp3.class).setAction(actionPlay), PendingIntent.FLAG_UPDATE_CURRENT));

	}

}
