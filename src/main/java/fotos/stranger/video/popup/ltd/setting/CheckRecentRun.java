/*
 * Does all its work in onCreate. It counts distinct days on which it has been woken. When that
 * count reaches 7 it shows a reminder notification and resets the count. It then schedules itself
 * for the next day and stops. The counter and the last-seen weekday live in VideoSettings, so they
 * persist between runs. Counting only happens while the enable flag is set, but the alarm is
 * re-armed on every run either way.
 */
package fotos.stranger.video.popup.ltd.setting;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import fotos.stranger.video.popup.chooser.NavigationActivity;
import fotos.stranger.video.popup.chooser.R;

import java.util.Calendar;

@TargetApi(11)
public class CheckRecentRun extends Service{

	
	private static final String tag = "CheckRecentPlay";
	
	private static Long dayInterval = null;
	private static Long minuteInterval = null;
	private static long checkPeriod;
	
	
	static {
		dayInterval = 24*60*60*1000L; // one day
		minuteInterval  = 60*1000L;
		
		checkPeriod = minuteInterval*1;
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	
	public void scheduleNextDayAlarm() {
		AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		
		Intent intent = new Intent(this, CheckRecentRun.class);
		PendingIntent pendingIntent = PendingIntent.getService(
				this, 131313, intent,
				PendingIntent.FLAG_CANCEL_CURRENT);
		
		// The same request code and intent identify the earlier alarm, so cancelling here leaves
		// only one wake-up scheduled.
		alarmManager.cancel(pendingIntent);
		
		// Hour 4 with AM_PM set to PM gives 16:00:00, moved one day ahead;
		// milliseconds keep their current value.
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.HOUR, 4);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.AM_PM, Calendar.PM);
		
		// Example: a run on Monday at 09:30 first sets Monday 16:00, and adding a day gives
		// Tuesday 16:00. A run on Monday at 17:00 also lands on Tuesday 16:00.
		cal.add(Calendar.DATE, 1);
		
	    alarmManager.set(AlarmManager.RTC_WAKEUP,cal.getTimeInMillis(), pendingIntent);

	}
	
	@Override
	public void onCreate() {
		
		super.onCreate();
		
		VideoSettings settings = VideoSettings.getInstance(this);
		
		if(settings.isEnabled()) {
		
			// Once seven days are counted, the next run notifies and restarts at zero. That run
			// does not store its weekday.
			if(settings.getDayCount() >= 7)
			{
				showNotification();
				// initialize
				settings.setDayCount(0);
			}
			else
			{
				// A day counts only when today's weekday differs from the stored one, so repeated
				// runs on one day add nothing. Example: stored 2 (Monday) and today 3 (Tuesday)
				// raises the count by one and stores 3.
				if(Calendar.getInstance().get(Calendar.DAY_OF_WEEK)!= settings.getWeekDay())
				{
					settings.setDayCount(settings.getDayCount()+1);
					settings.setWeekDay(Calendar.getInstance().get(Calendar.DAY_OF_WEEK));
				}
			}
		}
		
		// set the recurring alarm
		scheduleNextDayAlarm();
		// The work is already done, so the service stops at once. The next start comes from the
		// alarm.
		stopSelf();
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return Service.START_STICKY;
	}
	
	/**
	 * Shows a reminder notification that opens the app when tapped.
	 */
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void showNotification() {
		NotificationManager notificationMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		
		Notification notify
	      = new Notification.Builder(this).setAutoCancel(true).setContentIntent(PendingIntent.getActivity(CheckRecentRun.this, 131314, new Intent(CheckRecentRun.this,NavigationActivity.class), PendingIntent.FLAG_UPDATE_CURRENT)).setContentTitle("We Miss You!").setContentText("Start doing Real MultiTasking! Tap to Enjoy Popup Video Player!")
	      .setDefaults(Notification.DEFAULT_ALL)
	      .setSmallIcon(R.drawable.icon96)
	      .setTicker("Start doing Real MultiTasking! Tap to Enjoy Popup Video Player!")
	      .setWhen(System.currentTimeMillis())
	      .getNotification();

		// The fixed id means a new reminder replaces one that is still showing. Tapping it opens
		// NavigationActivity and dismisses it.
		notificationMgr.notify(131315, notify);

	}
}
