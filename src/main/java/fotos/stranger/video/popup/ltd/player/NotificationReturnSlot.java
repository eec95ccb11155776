/*
 * Transparent activity started from notification buttons with an extra "DO" that names the action.
 * "volume" toggles PlayAudio.player between playing and paused, "stop" stops it, "pause1" moves on
 * to the next grid item, and "openvideo" reopens the player at the audio position. Any action that
 * finds no player cancels the notification and stops PlayAudio instead. The notification is
 * rebuilt through NotificationHelper's static builder, views and manager, and is reposted under id
 * 2. The activity closes after handling one action.
 */
package fotos.stranger.video.popup.ltd.player;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore.Images;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;

import fotos.stranger.video.popup.chooser.MediaGridAdapter;
import fotos.stranger.video.popup.chooser.R;

import java.io.File;

public class NotificationReturnSlot extends Activity {
	 NotificationHelper notifier;
	String action;
	/**
	 * Shared across the process: openvideo sets it to 40, and PlayAudio.onStartCommand checks it
	 * for 50.
	 */
	public static       int              state        =1;
	/**
	 * Index into MediaGridAdapter.items of the item now playing from the notification.
	 */
	public static int currentIndex;
	/**
	 * Path of that item. MinimizeDialogListener seeds it from videoPath, and pause1 advances it.
	 */
	public static String currentPath;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.transp);
		// Only the first creation in the process copies MediaGridAdapter.tappedPosition into
		// currentIndex. state then moves to 2, so later launches keep the index that "pause1" has
		// advanced.
		if(state==1){
			currentIndex =  MediaGridAdapter.tappedPosition;
			state++;
		}
		
		try {
			 notifier = new NotificationHelper(this);
			 Intent intent= getIntent();
			// Missing extras make this throw. The exception is swallowed and action stays null, so
			// the activity just finishes.
			Bundle extras=intent.getExtras();
			Object obj=extras.get("DO");
			action=(String)obj;
			} catch (Exception e) {
		}
		if(action==null)
			finish();
		
		else if(action.equals("volume")) {
			// Toggling needs a live player. Without one, the notification is cleared and PlayAudio
			// is stopped.
			if(PlayAudio.player==null){
					try{
						notifier.cancelNotification();
						stopService(new Intent(NotificationReturnSlot.this, PlayAudio.class));
						finish();
					}
					catch(Exception e){
						finish();
					}
							
			}
			else {
				if(PlayAudio.player.isPlaying()){
					
					PlayAudio.player.pause();
					
					// Pausing shows the ltd_repeat_play layout and resuming shows
					// ltd_big_notification. Each is labelled with the file name taken from
					// videoPath.
					NotificationHelper.notificationBuilder = new NotificationCompat.Builder(NotificationHelper.context)
					.setContentTitle("Popup player").setSmallIcon(R.drawable.icon96).setOngoing(true).setAutoCancel(true);
					
					try {
						NotificationHelper.remoteViews = new RemoteViews(NotificationHelper.context.getPackageName(), R.layout.ltd_repeat_play);
				        NotificationHelper.remoteViews.setTextViewText(R.id.textSongName, new File(MainActivity.videoPath).getName());
				    } catch (Exception e) {}
					
					NotificationHelper.setButtonIntents(NotificationHelper.remoteViews);
					NotificationHelper.notificationBuilder.setContent(NotificationHelper.remoteViews);

					NotificationHelper.notificationManager = (NotificationManager) NotificationHelper.context
					.getSystemService(Context.NOTIFICATION_SERVICE);
					// Posting under id 2 replaces the notification already shown with that id.
					NotificationHelper.notificationManager.notify(2,NotificationHelper.notificationBuilder.getNotification());
				}
				
				else{
					PlayAudio.player.start();
					
					NotificationHelper.notificationBuilder = new NotificationCompat.Builder(NotificationHelper.context)
					.setContentTitle("Popup player").setSmallIcon(R.drawable.icon96).setOngoing(true).setAutoCancel(true);
					NotificationHelper.remoteViews = new RemoteViews(NotificationHelper.context.getPackageName(), R.layout.ltd_big_notification);
					try {
						NotificationHelper.remoteViews.setTextViewText(R.id.textSongName, new File(MainActivity.videoPath).getName());
				    } catch (Exception e) {}
					
					NotificationHelper.setButtonIntents(NotificationHelper.remoteViews);
					NotificationHelper.notificationBuilder.setContent(NotificationHelper.remoteViews);

					NotificationHelper.notificationManager = (NotificationManager) NotificationHelper.context
									.getSystemService(Context.NOTIFICATION_SERVICE);
					NotificationHelper.notificationManager.notify(2,NotificationHelper.notificationBuilder.getNotification());
				}
			}
		}
		else if(action.equals("stop")){
			if(PlayAudio.player==null){
				notifier.cancelNotification();
				stopService(new Intent(NotificationReturnSlot.this, PlayAudio.class));
				finish();
				
			}
			else {
				PlayAudio.player.stop();
				notifier.cancelNotification();
				stopService(new Intent(NotificationReturnSlot.this, PlayAudio.class));
				finish();
			}
		}
		
		else if(action.equals("pause1")){
			if(PlayAudio.player==null) {
				notifier.cancelNotification();
				stopService(new Intent(NotificationReturnSlot.this, PlayAudio.class));
				finish();
			}
			else if(currentIndex<MediaGridAdapter.items.size()-1){
				PlayAudio.player.reset();
				try {
						// Example: with 5 items at index 2, it moves to index 3. If item 3 has no
						// thumbnail, it moves on to index 4.
						currentPath=MediaGridAdapter.items.get(currentIndex+1).path;
						currentIndex++;
						// skip one entry whose thumbnail cannot be created, unless it is the last
						if(currentIndex<MediaGridAdapter.items.size()-1
								&& ThumbnailUtils.createVideoThumbnail(currentPath, Images.Thumbnails.MICRO_KIND)==null) {
							currentPath=MediaGridAdapter.items.get(currentIndex+1).path;
							currentIndex++;
						}
						// The Pause and Play branches name the file from videoPath.
						MainActivity.videoPath=currentPath;
						// This reuses NotificationHelper's existing remoteViews and builder. If
						// either is null, the exception is caught after currentIndex has already
						// advanced.
						NotificationHelper.remoteViews.setTextViewText(R.id.textSongName, new File(currentPath).getName());
					    NotificationHelper.setButtonIntents(NotificationHelper.remoteViews);
				    NotificationHelper.notificationBuilder.setContent(NotificationHelper.remoteViews);
					NotificationHelper.notificationManager = (NotificationManager) NotificationHelper.context
							.getSystemService(Context.NOTIFICATION_SERVICE);
					NotificationHelper.notificationManager.notify(2, NotificationHelper.notificationBuilder.getNotification());
					
					PlayAudio.player.release();
					// The new player is not set to loop, unlike those PlayAudio creates, so
					// playback ends with this item.
					PlayAudio.player=MediaPlayer.create(this, Uri.parse(currentPath));
					PlayAudio.player.setLooping(false);
					PlayAudio.player.start();
				} catch (Exception e) {}		
            }
		}
		
		else if(action.equals("openvideo")){
			Log.i("openvideo call", "yes");
			try {
				if(PlayAudio.player==null) {
					notifier.cancelNotification();
					stopService(new Intent(NotificationReturnSlot.this, PlayAudio.class));
					finish();
				}
				else {
					state=40;
					// The audio is paused, not stopped, and the service keeps running.
					// MainActivity receives the position in milliseconds as the "duration" extra.
					PlayAudio.player.pause();
					notifier.cancelNotification();
					int currentPosition=PlayAudio.player.getCurrentPosition();
					Intent intent=new Intent(NotificationReturnSlot.this, MainActivity.class);
					intent.putExtra("duration", currentPosition);
					startActivity(intent);
				}
			} catch (Exception e) {
				
			}
			
		}
		// After any branch completes normally, this closes the activity; branches that already
		// called finish() reach it as well.
		finish();
	}
}
