/*
 * Tests the full-screen player and holds the helpers the other two test classes use. installVideos
 * stores two one-minute videos with matching shadow media data and sets the app's statics back.
 * openPlayer walks NavigationActivity's fullscreen grid into a folder, taps a video and builds
 * MainActivity from the intent that tap starts. The tests cover playback controls, playlist and
 * error handling, time formatting, popups meeting screen-off, call handling after teardown,
 * rotation and surface gestures. The app keeps the player in statics such as
 * MainActivity.videoView, so each test runs installVideos first and reads those fields after
 * building activities.
 */
package fotos.stranger.video.popup.ltd.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.os.PowerManager;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import fotos.stranger.video.popup.TestMedia;
import fotos.stranger.video.popup.chooser.NavigationActivity;
import fotos.stranger.video.popup.chooser.R;
import fotos.stranger.video.popup.floating.service.Ltd_Service;
import fotos.stranger.video.popup.ltd.lockscreen.lockscreen;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

/** Job 6: the full-screen player, opened by a tap on a video in fullscreen mode. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /** The folder's two videos, newest first, as the grid lists them. */
    public static String first, second;

    /**
     * Writes two one-minute videos to the device's MediaStore and resets the app's statics that a
     * fresh process starts with.
     */
    public static void installVideos() throws Exception {
        TestMedia media = TestMedia.install();
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        first = media.add(dir, "Camera", 1, "a.mp4", 2000, 2);
        second = media.add(dir, "Camera", 1, "b.mp4", 2000, 1);
        for (String path : new String[] {first, second}) {
            // What the device reports: one minute of 64x48 video with a frame at its middle.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(60000, 0));
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "60000");
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "48");
            // Frame time is in microseconds: 30000000 µs is 30 s, the middle of the 60 s video.
            ShadowMediaMetadataRetriever.addFrame(path, 30000000L, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        }
        // Static fields carry over from one test to the next, so each is set back here before the
        // next test builds activities.
        NavigationActivity.defaultStartCode = NavigationActivity.popupStartCode = 0;
        NavigationActivity.popup2StartCode = NavigationActivity.popup3StartCode = 0;
        NotificationReturnSlot.state = 1;
        MainActivity.playbackMode = MainActivity.videoFrameHeight = 0;
        MainActivity.exitedForPopup = lockscreen.returnFromLock = false;
    }

    /**
     * Opens the folder in NavigationActivity's fullscreen grid, taps the video at index and starts
     * the player that the tap asks for; the view reports a one-minute video.
     */
    public static ActivityController<MainActivity> openPlayer(int index) {
        Application app = RuntimeEnvironment.getApplication();
        // The fullscreenmode extra opens the grid in fullscreen mode, where a tap on a video
        // starts the full-screen player.
        NavigationActivity nav = Robolectric.buildActivity(NavigationActivity.class,
                new Intent().putExtra("fullscreenmode", "fullscreen")).setup().get();
        GridView grid = nav.findViewById(R.id.gridview12);
        // Lets the grid lay out its rows before children are looked up.
        ShadowLooper.idleMainLooper();
        ((View) grid.getChildAt(0).findViewById(R.id.imageViewFromMediaChooserBucketRowView).getParent()).performClick();
        ShadowLooper.idleMainLooper();
        // Index 0 is first and 1 is second, matching the grid order.
        grid.getChildAt(index).findViewById(R.id.imageViewFromMediaChooserGridItemRowView).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<MainActivity> player = Robolectric.buildActivity(MainActivity.class, started).setup();
        // Set after setup, so the one-minute duration is in place before any test reads times or
        // seeks.
        shadowOf(MainActivity.videoView).setDuration(60000);
        return player;
    }

    @Before
    public void setUp() throws Exception {
        installVideos();
    }

    private static int background(View view) {
        // Gives the drawable resource the background was built from, so play and pause icons can
        // be told apart.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void tappedVideoPlaysWithWorkingControls() {
        MainActivity player = openPlayer(0).get();
        ShadowVideoView video = shadowOf(MainActivity.videoView);
        assertEquals(first, video.getVideoURIString());
        assertTrue(MainActivity.videoView.isPlaying());

        player.playButton.performClick();
        assertFalse(MainActivity.videoView.isPlaying());
        assertEquals(R.drawable.ltd_btn_tab_play, background(player.playButton));
        player.playButton.performClick();
        assertTrue(MainActivity.videoView.isPlaying());
        assertEquals(R.drawable.ltd_btn_tab_pos_green, background(player.playButton));

        // Forward takes the video from 0 to 10000 ms and rewind from there back to 5000 ms.
        player.forwardButton.performClick();
        assertEquals(10000, MainActivity.videoView.getCurrentPosition());
        player.rewindButton.performClick();
        assertEquals(5000, MainActivity.videoView.getCurrentPosition());

        // The progress updater shows the times and sizes the bar; a tap at its middle seeks there.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        // 5000 ms shows as "0:05" and the 60000 ms duration as "1:00".
        assertEquals("0:05", player.curPosView.getText().toString());
        assertEquals("1:00", player.maxPosView.getText().toString());
        long t = SystemClock.uptimeMillis();
        // A tap at half the bar's width seeks to half of 60000 ms, which is 30000.
        float x = player.seekBar.getWidth() / 2f, y = player.seekBar.getHeight() / 2f;
        player.seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        player.seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(30000, MainActivity.videoView.getCurrentPosition());
    }

    @Test
    public void playlistPlaysNextAtCompletionAndUnplayableFileIsReported() {
        MainActivity player = openPlayer(0).get();
        ShadowVideoView video = shadowOf(MainActivity.videoView);
        // With this button pressed once, completion of the first video moves on to the second and
        // keeps playing.
        player.shuffleButton.performClick();
        video.getOnCompletionListener().onCompletion(null);
        assertEquals(second, video.getVideoURIString());
        assertTrue(MainActivity.videoView.isPlaying());

        player.shuffleButton.performClick();
        // An error from the view, after the button is pressed again, gives the toast and closes
        // the player.
        video.getOnErrorListener().onError(null, 1, 0);
        assertEquals("Unsupported Video Format. Pl. Select another Video", ShadowToast.getTextOfLatestToast());
        assertTrue(player.isFinishing());

        // A file the player knows it cannot play is refused before it starts.
        NavigationActivity.currentPath = first.replace(".mp4", ".mpeg");
        // Built with no intent; the path is supplied through NavigationActivity.currentPath before
        // create.
        MainActivity refused = Robolectric.buildActivity(MainActivity.class).create().get();
        assertEquals("Unsupported Video Format. Pl. Select another Video", ShadowToast.getTextOfLatestToast());
        assertTrue(refused.isFinishing());
    }

    @Test
    public void formatDurationShowsHoursOnlyWhenPresent() {
        TimeUtils time = new TimeUtils();
        assertEquals("0:00", time.formatDuration(0));
        // 65000 ms is 1 min 5 s, so "1:05" with the seconds padded to two digits.
        assertEquals("1:05", time.formatDuration(65000));
        // 3725000 ms is 3725 s, or 1 h 2 min 5 s; with hours present the minutes stay unpadded,
        // giving "1:2:05".
        assertEquals("1:2:05", time.formatDuration(3725000));
    }

    @Test
    public void onceAPopupHoldsAVideoScreenOffClosesThePlayerInsteadOfLocking() {
        Application app = RuntimeEnvironment.getApplication();
        VideoSettings settings = VideoSettings.getInstance(app);
        settings.setMultipleView(true);
        settings.setLockScreen(true);
        // Set together with a zero popup count before the player opens, as the popup path below
        // expects.
        NavigationActivity.firstLaunch = true;
        NavigationActivity.popupCount = 0;
        MainActivity player = openPlayer(0).get();
        // The popup button starts Ltd_Service, records 200 as the slot-1 start code and closes the
        // player.
        player.popupButton.performClick();
        assertEquals(Ltd_Service.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(200, NavigationActivity.popupStartCode);
        assertTrue(player.isFinishing());

        // A second player on the other video; with a popup holding a video, the screen-off pause
        // finishes it and starts no lock screen.
        ActivityController<MainActivity> next = openPlayer(1);
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIsInteractive(false);
        next.pause();
        assertTrue(next.get().isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());

        // Slot 1 closed (its cross button leaves code 2); a slot-3 popup alone holds a video.
        NavigationActivity.popupStartCode = 2;
        // With slot 1 set to 2 and slot 3 to 400, the same screen-off pause must again finish the
        // player without locking.
        NavigationActivity.popup3StartCode = 400;
        ActivityController<MainActivity> third = openPlayer(1);
        third.pause();
        assertTrue(third.get().isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void closedPlayerNoLongerAnswersCalls() {
        // Full teardown; ringing afterwards must leave the static view playing, so the call
        // listener is gone.
        openPlayer(0).pause().stop().destroy();
        TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertTrue(MainActivity.videoView.isPlaying());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void rotationButtonTurnsThePlayerWithoutRebuildingIt() {
        ActivityController<MainActivity> controller = openPlayer(0);
        MainActivity player = controller.get();
        player.fullscreenButton.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        // Qualifiers are changed before configurationChange so the activity sees a landscape
        // configuration.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        // The same instance afterwards shows the player handled the change itself instead of being
        // recreated.
        assertSame(player, controller.get());
        assertEquals(View.GONE, player.actionBar.getVisibility());
        // The layout fills the display, on a screen of more than one pixel per dp too.
        assertEquals(player.getWindowManager().getDefaultDisplay().getWidth(), player.rootLayoutParams.width);
        player.fullscreenButton.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange();
        assertEquals(View.VISIBLE, player.actionBar.getVisibility());
        // The button flips the requested orientation each time: landscape, portrait, then
        // landscape again.
        player.fullscreenButton.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
    }

    /** A vertical drag on the player's surface at x, from fromY to toY. */
    private static void drag(View view, float x, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        // A drag is a down, two moves (midway and at the end) and an up, 20 ms apart.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, x, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, toY, 0));
    }

    @Test
    public void surfaceGesturesKeepVolumeAndBrightnessInRangeAndToggleControls() {
        MainActivity player = openPlayer(0).get();
        View root = player.findViewById(R.id.root_view);
        View level = player.findViewById(R.id.operation_percent);
        // Width of the full bar; the level view's width is set as a share of it for volume or
        // brightness.
        int track = player.findViewById(R.id.operation_full).getLayoutParams().width;
        AudioManager audio = (AudioManager) player.getSystemService(Context.AUDIO_SERVICE);
        Display display = player.getWindowManager().getDefaultDisplay();
        float w = display.getWidth(), h = display.getHeight();

        // From mid-screen to 3 heights above the top, 3.5 heights in all, far more than the full
        // range, so volume must stop at its maximum.
        drag(root, w * 0.9f, h / 2, -3 * h); // right edge, far up
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(track, level.getLayoutParams().width);
        // A drag 3.5 screen heights down must stop volume at 0 and the level at zero width.
        drag(root, w * 0.9f, h / 2, 4 * h); // far down
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(0, level.getLayoutParams().width);

        // Drags near the left edge change brightness instead of volume.
        drag(root, w * 0.1f, h / 2, -3 * h); // left edge
        assertEquals(1.0f, player.getWindow().getAttributes().screenBrightness, 0f);
        assertEquals(track, level.getLayoutParams().width);
        drag(root, w * 0.1f, h / 2, 4 * h);
        // Brightness stops at 0.01 at the low end, not at 0.
        assertEquals(0.01f, player.getWindow().getAttributes().screenBrightness, 0f);

        // Controls hide 20 s after the start; a tap on the surface brings them back.
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        assertFalse(player.playerLayout.isShown());
        long t = SystemClock.uptimeMillis();
        // A 50 ms press with no movement counts as a tap on the surface.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w / 2, h / 2, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, w / 2, h / 2, 0));
        // One second is given for the controls to show again before they are checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(player.playerLayout.isShown());
    }
}
