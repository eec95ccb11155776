/*
 * Tests background audio. playInBackground plays the first video to 12 s, turns on background
 * playing, presses Back and answers the dialog. It then runs the PlayAudio service from the intent
 * the app started and returns the views of notification 2. press clicks one of those views and
 * builds NotificationReturnSlot from the intent the click started, so each notification action
 * travels through that activity. Tests then cover pause, next and reopening the video, stop,
 * reopening the player, call handling, and the separate playmp3 service, whose notification sends
 * intents back to itself. State passes through statics such as PlayAudio.player and
 * MainActivity.videoView.
 */
package fotos.stranger.video.popup.ltd.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import fotos.stranger.video.popup.chooser.NavigationActivity;
import fotos.stranger.video.popup.chooser.R;
import fotos.stranger.video.popup.ltd.setting.VideoSettings;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Job 9: background audio after Back in the player, driven from its notification. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundAudioTest {
    private Application app;
    /**
     * Used to read back the audio notification, which is posted under id 2, and to check that it
     * has been cancelled.
     */
    private NotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        PlayerTest.installVideos();
    }

    /** Plays the first video to 12 s, presses Back, answers "Yes Play" and runs the service it starts. */
    private View playInBackground() {
        MainActivity player = PlayerTest.openPlayer(0).get();
        MainActivity.videoView.seekTo(12000);
        // Must be on before Back is pressed, or the dialog asked for below is not the
        // background-play one the test expects.
        VideoSettings.getInstance(app).setBackgroundPlaying(true);
        player.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Yes Play", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // The negative button is the one labelled "Yes Play", as checked on the line before.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Lets the click's work run so the started service is recorded before it is read.
        ShadowLooper.idleMainLooper();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(PlayAudio.class.getName(), service.getComponent().getClassName());
        // Flags 0 and start id 1; the service is created and given its start command just as the
        // system would.
        Robolectric.buildService(PlayAudio.class, service).create().startCommand(0, 1);
        Notification notification = shadowOf(notifications).getNotification(2);
        // Applying the RemoteViews gives real views whose clicks fire the notification's
        // PendingIntents.
        return notification.contentView.apply(app, new FrameLayout(app));
    }

    /** Presses a notification button and runs the activity its PendingIntent starts. */
    private void press(View panel, int id) {
        panel.findViewById(id).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(NotificationReturnSlot.class.getName(), intent.getComponent().getClassName());
        // Creating the activity is what delivers the button's action to the audio player.
        Robolectric.buildActivity(NotificationReturnSlot.class, intent).create();
    }

    @Test
    public void yesPlayContinuesAsAudioWithNotificationButtons() {
        View panel = playInBackground();
        assertTrue(PlayAudio.player.isPlaying());
        // Audio picks up at the 12000 ms the video had reached.
        assertEquals(12000, PlayAudio.player.getCurrentPosition());

        press(panel, R.id.play);
        assertFalse(PlayAudio.player.isPlaying());
        press(panel, R.id.play);
        assertTrue(PlayAudio.player.isPlaying());

        press(panel, R.id.next);
        assertEquals(DataSource.toDataSource(PlayerTest.second), shadowOf(PlayAudio.player).getDataSource());
        assertTrue(PlayAudio.player.isPlaying());
        // Pause rebuilds the notification, which goes on naming the file that plays.
        press(panel, R.id.play);
        // Read again rather than reusing panel, because the pause replaced the notification with a
        // new one.
        View paused = shadowOf(notifications).getNotification(2).contentView.apply(app, new FrameLayout(app));
        assertEquals("b.mp4", ((TextView) paused.findViewById(R.id.textSongName)).getText().toString());
        press(panel, R.id.play);
        // Advancing 7 s sets the expected resume point to 7000 ms in the second file.
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);

        // The album-art tap cancels the notification and reopens the video player at the audio's
        // file and position.
        press(panel, R.id.imageViewAlbumArt);
        assertNull(shadowOf(notifications).getNotification(2));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, intent).setup();
        assertEquals(PlayerTest.second, shadowOf(MainActivity.videoView).getVideoPath());
        assertEquals(7000, MainActivity.videoView.getCurrentPosition());
        assertTrue(MainActivity.videoView.isPlaying());
    }

    @Test
    public void stopEndsAudioNotificationAndService() {
        View panel = playInBackground();
        // The cross button stops the player, cancels notification 2 and stops the PlayAudio
        // service.
        press(panel, R.id.cross);
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(PlayAudio.player).getState());
        assertNull(shadowOf(notifications).getNotification(2));
        assertEquals(PlayAudio.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void playerOpenedAgainEndsTheAudioAndPlaysTheVideo() {
        playInBackground();
        // The player is opened a second time, with no intent, while the audio plays; the service
        // must stop and the video take over.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(50, MainActivity.playbackMode);
        assertNull(shadowOf(notifications).getNotification(2));
        assertEquals(PlayAudio.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(MainActivity.videoView.isPlaying());
    }

    @Test
    public void lineGoingIdleResumesOnlyWhatACallPaused() {
        View panel = playInBackground();
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        press(panel, R.id.play);
        // Idle after a pause by the user must leave the audio paused; only the ringing then idle
        // below resumes it.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertFalse(PlayAudio.player.isPlaying());
        press(panel, R.id.play);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertFalse(PlayAudio.player.isPlaying());
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertTrue(PlayAudio.player.isPlaying());
    }

    @Test
    public void playmp3ButtonsReachItAndLeaveNoOldPlayerPlaying() {
        // A player is opened first, as in the other tests, before playmp3 is started with start id
        // 1.
        PlayerTest.openPlayer(0);
        ServiceController<playmp3> service = Robolectric.buildService(playmp3.class).create().startCommand(0, 1);
        // Kept so that, after the pause command, the first MediaPlayer can be checked as released
        // (END state) rather than left playing.
        MediaPlayer old = service.get().mediaPlayer;
        View panel = shadowOf(service.get()).getLastForegroundNotification().contentView.apply(app, new FrameLayout(app));
        panel.findViewById(R.id.play).performClick();
        // The play button's PendingIntent starts playmp3 itself, so the test delivers that intent
        // by hand as start id 2.
        Intent pause = shadowOf(app).getNextStartedService();
        assertEquals(playmp3.class.getName(), pause.getComponent().getClassName());
        service.withIntent(pause).startCommand(0, 2);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(old).getState());
        assertFalse(service.get().mediaPlayer.isPlaying());

        panel.findViewById(R.id.imageViewAlbumArt).performClick();
        // The album-art intent also goes back to the service; it opens MainActivity and releases
        // the service's current player.
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 3);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(service.get().mediaPlayer).getState());

        // A file that cannot be opened leaves no player, and Pause still answers.
        NavigationActivity.currentPath = new File(app.getFilesDir(), "missing.mp4").getPath();
        // The same pause intent, resent as start id 4, now finds a path that cannot be opened and
        // must still be handled.
        service.withIntent(pause).startCommand(0, 4);
        assertNull(service.get().mediaPlayer);
    }
}
