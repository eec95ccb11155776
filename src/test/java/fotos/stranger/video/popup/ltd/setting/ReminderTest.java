/*
 * Drives the boot-started weekly reminder through Robolectric. A boot broadcast must enable the
 * settings and start CheckRecentRun, and each simulated run of that service counts a new weekday
 * and re-arms a single alarm. After seven counted days the next run resets the count and posts the
 * "We Miss You!" notification, whose tap opens NavigationActivity. VideoSettings is a shared
 * instance, so setUp resets it before each test.
 */
package fotos.stranger.video.popup.ltd.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import fotos.stranger.video.popup.chooser.NavigationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

/** Job 13: the weekly "We Miss You!" reminder, started at boot. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    private Application app;
    private VideoSettings settings;
    private NotificationManager notifications;
    private ShadowAlarmManager alarms;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        settings = VideoSettings.getInstance(app);
        // Without this reset, state from an earlier test would carry over; starting disabled at
        // count 0 lets the test see the boot broadcast enable it and counting begin at 1.
        settings.setEnable(false);
        settings.setDayCount(0);
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    /** One run of the reminder service, as its alarm starts it; returns the alarm it leaves armed. */
    private PendingIntent run() {
        Robolectric.buildService(CheckRecentRun.class).create();
        // Exactly one alarm after every run shows that each run replaces the previous alarm rather
        // than adding another.
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        long ahead = alarm.triggerAtTime - System.currentTimeMillis(); // 16:00 on the next day
        assertTrue(ahead > 0 && ahead <= 2 * 24 * 3600 * 1000L);
        return alarm.operation;
    }

    @Test
    public void bootStartsWeeklyCountAndReminder() throws Exception {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper();
        assertTrue(settings.isEnabled());
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(CheckRecentRun.class.getName(), started.getComponent().getClassName());

        PendingIntent alarm = run();
        assertEquals(1, settings.getDayCount());
        // The left operand is evaluated first, so the previous alarm is compared with the new one
        // before alarm takes the new value.
        assertNotSame(alarm, alarm = run()); // same weekday: not counted, alarm set again
        assertEquals(1, settings.getDayCount());
        for (int day = 2; day <= 7; day++) {
            settings.setWeekDay(0); // the last counted run was on another weekday
            assertNotSame(alarm, alarm = run());
            assertEquals(day, settings.getDayCount());
        }
        // At count 7 nothing is posted yet; the eighth weekday run resets the count to 0 and posts
        // notification 131315.
        assertNull(shadowOf(notifications).getNotification(131315));
        assertNotSame(alarm, run());
        assertEquals(0, settings.getDayCount());
        Notification reminder = shadowOf(notifications).getNotification(131315);
        assertNotNull(reminder);
        assertEquals("We Miss You!", shadowOf(reminder).getContentTitle());
        // Sending the content intent acts as a tap on the notification.
        reminder.contentIntent.send();
        assertEquals(NavigationActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
