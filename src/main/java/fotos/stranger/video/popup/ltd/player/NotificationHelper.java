/*
 * Posts an ongoing notification, id 2, with a custom layout that shows the current video's file
 * name and four buttons. Each button opens NotificationReturnSlot with a different "DO" extra.
 * State lives in static fields, so setButtonIntents can run without an instance, but it needs the
 * constructor to have set context first. cancelNotification removes the notification by the same
 * id.
 */
package fotos.stranger.video.popup.ltd.player;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.Button;
import android.widget.RemoteViews;

import fotos.stranger.video.popup.chooser.R;

import java.io.File;

public class NotificationHelper {

	public static NotificationManager notificationManager;
	public static NotificationCompat.Builder notificationBuilder;
	public static String songName;
	public static Context context;
	public static RemoteViews remoteViews;
	Context appContext;
	View contentView;
	private Button primaryButton, secondaryButton;

	public NotificationHelper(Context context) {
		// The application context is stored rather than the caller's, so this static field does
		// not hold on to an activity.
		NotificationHelper.context = context.getApplicationContext();

		notificationBuilder = new NotificationCompat.Builder(context)
				.setContentTitle("Popup player")
				.setSmallIcon(
						R.drawable.icon96)
				.setOngoing(true).setAutoCancel(true);
		remoteViews = new RemoteViews(context.getPackageName(),
				R.layout.ltd_big_notification);
		
		try
		{
			// If videoPath is null, the File constructor throws and the catch swallows it. The
			// song-name text then keeps the layout's own value.
			File mp3 = new File(MainActivity.videoPath);
			  songName = mp3.getName();
			remoteViews.setTextViewText(R.id.textSongName,
					songName);
			
		}
		
		catch (Exception e) {
		}
		
		setButtonIntents(remoteViews);

		notificationBuilder.setContent(remoteViews);

		/* Send Notification */
		notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.notify(2, notificationBuilder.getNotification());
	}

	/**
	 * The four intents differ only in their extra, which PendingIntent matching ignores. The
	 * distinct request codes 0, 1, 2 and 4 are what keep them apart. With flags 0, an existing
	 * match is reused with its old extras.
	 */
	public static void setButtonIntents(RemoteViews views) {
		// Each button opens NotificationReturnSlot with its action in the "DO" extra
		Intent intent = new Intent(context, NotificationReturnSlot.class);

		intent.putExtra("DO", "volume");
		views.setOnClickPendingIntent(R.id.play,
				PendingIntent.getActivity(context, 0, intent, 0));

		Intent stopIntent = new Intent(context, NotificationReturnSlot.class);
		stopIntent.putExtra("DO", "stop");
		views.setOnClickPendingIntent(R.id.cross,
				PendingIntent.getActivity(context, 1, stopIntent, 0));
		Intent openIntent = new Intent(context, NotificationReturnSlot.class);
		openIntent.putExtra("DO", "openvideo");
		views.setOnClickPendingIntent(R.id.imageViewAlbumArt,
				PendingIntent.getActivity(context, 2, openIntent, 0));
		Intent nextIntent = new Intent(context, NotificationReturnSlot.class);
		nextIntent.putExtra("DO", "pause1");
		views.setOnClickPendingIntent(R.id.next,
				PendingIntent.getActivity(context, 4, nextIntent, 0));
		

	}

	public void cancelNotification() {
		notificationManager.cancel(2);
	}
}
