/*
 * Robolectric tests of the lock-screen player, built on the videos and player that PlayerTest's
 * helpers set up, with the lock-screen setting on for every test. The first test turns the screen
 * off during playback and follows the started intent into lockscreen. It then drives its pause,
 * next and delete buttons and follows the return intent back into MainActivity. The second covers
 * call handling and an unreadable file, and the third feeds a screen-on broadcast straight to
 * ScreenMonitor. Player state passes between activities through static fields such as
 * lockscreen.mediaPlayer, MainActivity.videoView and MainActivity.videoPath, which installVideos
 * sets back first.
 */
package fotos.stranger.video.popup.ltd.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.telephony.TelephonyManager;

import fotos.stranger.video.popup.chooser.R;
import fotos.stranger.video.popup.ltd.player.MainActivity;
import fotos.stranger.video.popup.ltd.player.PlayerTest;
import fotos.stranger.video.popup.ltd.setting.VideoSettings;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** Job 10: the lock-screen player that takes over when the screen goes off during playback. */
@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Runs before any activity is built, so the media, shadow media info and reset statics are
        // in place when the player and lock screen start.
        PlayerTest.installVideos();
        // The screen-off handover these tests exercise is checked with this setting on.
        VideoSettings.getInstance(app).setLockScreen(true);
    }

    @Test
    public void screenOffHandsThePlayingVideoToTheLockScreen() {
        ActivityController<MainActivity> controller = PlayerTest.openPlayer(0);
        MainActivity player = controller.get();
        // Moves the video to 15 s so the lock screen can be shown to pick up at that same point.
        MainActivity.videoView.seekTo(15000);
        // With the screen reported as not interactive, the pause on the next line counts as the
        // screen going off rather than the user leaving.
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIsInteractive(false);
        controller.pause();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(lockscreen.class.getName(), intent.getComponent().getClassName());
        assertTrue(player.isFinishing());
        // Built from the player's own intent, so the lock screen gets whatever that intent
        // carries.
        lockscreen lock = Robolectric.buildActivity(lockscreen.class, intent).create().get();
        // Lets work the lock screen posted during create run before its media player is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(DataSource.toDataSource(PlayerTest.first), shadowOf(lockscreen.mediaPlayer).getDataSource());
        assertEquals(15000, lockscreen.mediaPlayer.getCurrentPosition());
        assertTrue(lockscreen.mediaPlayer.isPlaying());

        // The same button pauses and resumes, as the two clicks show.
        lock.findViewById(R.id.btnPause).performClick();
        assertFalse(lockscreen.mediaPlayer.isPlaying());
        lock.findViewById(R.id.btnPause).performClick();
        assertTrue(lockscreen.mediaPlayer.isPlaying());

        lock.findViewById(R.id.btnNext).performClick();
        assertEquals(DataSource.toDataSource(PlayerTest.second), shadowOf(lockscreen.mediaPlayer).getDataSource());
        assertTrue(lockscreen.mediaPlayer.isPlaying());
        // Advancing the clock 4 s puts the second video at 4000 ms, the position the player must
        // resume from after Delete.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);

        lock.findViewById(R.id.btnDelete).performClick();
        assertTrue(lock.isFinishing());
        intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs the whole create, start and resume sequence, so the player is playing when
        // checked.
        Robolectric.buildActivity(MainActivity.class, intent).setup();
        assertEquals(PlayerTest.second, shadowOf(MainActivity.videoView).getVideoURIString());
        assertEquals(4000, MainActivity.videoView.getCurrentPosition());
        assertTrue(MainActivity.videoView.isPlaying());
    }

    @Test
    public void callEndResumesOnlyWhatTheCallPausedAndUnreadableFileClosesTheLockScreen() {
        // A player is opened first; the lock screen below is then built with no intent at all.
        PlayerTest.openPlayer(0);
        ActivityController<lockscreen> controller = Robolectric.buildActivity(lockscreen.class).create();
        lockscreen lock = controller.get();
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        lock.findViewById(R.id.btnPause).performClick();
        // The line going idle after a pause by the user must not restart playback, since no call
        // caused that pause.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertFalse(lockscreen.mediaPlayer.isPlaying());
        lock.findViewById(R.id.btnPause).performClick();
        // Ringing pauses playback, and the following idle resumes it because the call was what
        // paused it.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertFalse(lockscreen.mediaPlayer.isPlaying());
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertTrue(lockscreen.mediaPlayer.isPlaying());
        // A closed lock screen no longer answers calls.
        controller.destroy();
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertTrue(lockscreen.mediaPlayer.isPlaying());

        // Points the static path at a file that was never written, so creating the lock screen
        // fails to load and it finishes at once.
        MainActivity.videoPath = new File(app.getFilesDir(), "missing.mp4").getPath();
        assertTrue(Robolectric.buildActivity(lockscreen.class).create().get().isFinishing());
    }

    @Test
    public void screenOnOpensThePlayer() {
        // ScreenMonitor is run by hand, so ContextHolder's static context field is set to the
        // application by reflection beforehand.
        ReflectionHelpers.setStaticField(ContextHolder.class, "context", app);
        new lockscreen.ScreenMonitor().onReceive(app, new Intent(Intent.ACTION_SCREEN_ON));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
