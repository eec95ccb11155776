/*
 * Drives the popup players under Robolectric, from taps in the chooser's grid to the services that
 * draw video windows. setUp seeds four videos in one Camera bucket, clears the statics that the
 * services and NavigationActivity share, and turns multiple view off. openThree turns it on, so
 * three taps start Ltd_Service, Ltd_Service2 and Ltd_Service3 in that order. run() pops the next
 * started service intent, checks its class, and creates and starts the service through a
 * controller; windows() and popups() read the views those services added to the window manager.
 * Tests then press the services' buttons, fire VodView listeners and send touches to check
 * playback, window size, limits and notifications.
 */
package fotos.stranger.video.popup.floating.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import fotos.stranger.video.popup.TestMedia;
import fotos.stranger.video.popup.chooser.MediaGridAdapter;
import fotos.stranger.video.popup.chooser.NavigationActivity;
import fotos.stranger.video.popup.chooser.R;
import fotos.stranger.video.popup.ltd.player.MainActivity;
import fotos.stranger.video.popup.ltd.player.VodView;
import fotos.stranger.video.popup.ltd.setting.VideoSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** Popup players (GUIDE job 7): taps on the chooser's grid, the services' windows and their controls. */
@RunWith(RobolectricTestRunner.class)
public class PopupServicesTest {
    Application app;
    GridView grid;
    /**
     * Filled in setUp in add order. Tests use index i both for grid cell i and for the path that a
     * tap on it plays.
     */
    String[] paths = new String[4];
    /**
     * Every controller built by run() is kept here so one test can destroy all services at once.
     */
    List<ServiceController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(true);
        TestMedia media = TestMedia.install();
        // All four files go into bucket 1, "Camera", at 2000 bytes each, so the folder opened
        // below holds all of them.
        for (int i = 0; i < 4; i++) paths[i] = media.add(app.getFilesDir(), "Camera", 1, "v" + i + ".mp4", 2000, 10 - i);
        NavigationActivity.fullscreen = false;
        NavigationActivity.firstLaunch = true;
        NavigationActivity.secondLaunch = false;
        NavigationActivity.thirdLaunch = false;
        NavigationActivity.popupCount = 0;
        // These statics outlive a test. A video or counter left from an earlier test would
        // otherwise block or redirect a tap here.
        Ltd_Service.videoUrl = Ltd_Service2.videoUrl = Ltd_Service3.currentVideoUri = Ltd_Defaultservice.videoUri = null;
        Ltd_Service.resultCode = Ltd_Service2.resultCode = Ltd_Service3.serviceState = Ltd_Defaultservice.playState = 0;
        // Single popup by default; tests that need three turn multiple view on.
        VideoSettings.getInstance(app).setMultipleView(false);
    }

    /** Opens the chooser in the given mode and taps the folder "Camera". */
    void openFolder(String mode) {
        NavigationActivity a = Robolectric.buildActivity(NavigationActivity.class,
                new Intent().putExtra("fullscreenmode", mode)).setup().get();
        grid = a.findViewById(R.id.gridview12);
        ShadowLooper.idleMainLooper();
        ((View) grid.getChildAt(0).findViewById(R.id.imageViewFromMediaChooserBucketRowView).getParent()).performClick();
        ShadowLooper.idleMainLooper();
    }

    void tap(int i) {
        // In popup mode a thumbnail tap asks for a service; in fullscreen mode it starts
        // MainActivity.
        grid.getChildAt(i).findViewById(R.id.imageViewFromMediaChooserGridItemRowView).performClick();
    }

    /** Multiple popups on: taps the first three videos and runs the three services they start. */
    Service[] openThree() {
        VideoSettings.getInstance(app).setMultipleView(true);
        openFolder("popup");
        tap(0);
        // Each tap must be followed by its run() before the next tap, since run() checks the class
        // of the next recorded start.
        Ltd_Service first = run(Ltd_Service.class);
        tap(1);
        Ltd_Service2 second = run(Ltd_Service2.class);
        tap(2);
        return new Service[] {first, second, run(Ltd_Service3.class)};
    }

    /** Runs the service that the app started last, as the system would. */
    <T extends Service> T run(Class<T> cls) {
        // The intent is consumed, so each recorded start is run at most once.
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        ServiceController<T> controller = Robolectric.buildService(cls, intent);
        controllers.add(controller);
        // startCommand(0, 1) passes no flags and start id 1. The looper is then idled so work the
        // service posted while starting has run.
        T service = controller.create().startCommand(0, 1).get();
        ShadowLooper.idleMainLooper();
        return service;
    }

    List<View> windows() {
        // The window-manager shadow keeps the views currently added through it, so removed windows
        // drop out of this list.
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    int popups() {
        int n = 0;
        // A window counts as a popup only if it holds R.id.videoView.
        for (View v : windows()) if (v.findViewById(R.id.videoView) != null) n++;
        return n;
    }

    static VodView video(Service s) {
        // Each service class has its own videoView field, so the runtime type picks which one to
        // read. Anything that is not Ltd_Service or Ltd_Service2 is cast to Ltd_Service3.
        return s instanceof Ltd_Service ? ((Ltd_Service) s).videoView
                : s instanceof Ltd_Service2 ? ((Ltd_Service2) s).videoView : ((Ltd_Service3) s).videoView;
    }

    static String playing(VodView v) {
        // Null while paused, so comparing with a path checks both the video and that it plays.
        return v.isPlaying() ? shadowOf(v).getVideoURIString() : null;
    }

    String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void singlePopupPlaysTheTappedVideoAndRefusesItAgain() {
        openFolder("popup");
        tap(1);
        Ltd_Defaultservice s = run(Ltd_Defaultservice.class);
        assertTrue(windows().contains(s.popupView));
        assertEquals(paths[1], playing(s.videoView));
        // The same cell tapped again is refused with a toast and records no second start.
        tap(1);
        assertEquals("Video already Playing in Popup", toast());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void multiplePopupsOpenThreeServicesAndCloseFreesTheSlot() {
        Service[] s = openThree();
        for (int i = 0; i < 3; i++) assertEquals(paths[i], playing(video(s[i])));
        assertEquals(3, popups());
        // A fourth tap with three popups open is over the limit.
        tap(3);
        assertEquals("Maximum Of 3 Popups Allowed", toast());
        assertNull(shadowOf(app).getNextStartedService());
        ((Ltd_Service3) s[2]).crossButton.performClick();
        assertEquals(2, popups());
        tap(2);
        assertEquals(paths[2], playing(run(Ltd_Service3.class).videoView));
        assertEquals(3, popups());
    }

    @Test
    public void callsPauseThePopupsAndResumeWhatTheyPausedUntilTheServicesAreDestroyed() {
        Service[] s = openThree();
        // The first popup is paused by the user before the call, so the end of the call must not
        // resume it.
        video(s[0]).getRootView().findViewById(R.id.play_btn).performClick();
        ShadowTelephonyManager phone = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
        // Ringing pauses all three; going idle resumes only the two that the call paused.
        phone.setCallState(TelephonyManager.CALL_STATE_RINGING);
        for (Service each : s) assertFalse(video(each).isPlaying());
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertFalse(video(s[0]).isPlaying());
        assertEquals(paths[1], playing(video(s[1])));
        assertEquals(paths[2], playing(video(s[2])));

        // After destroy no popup windows remain and Ltd_Service2's progress handler has no pending
        // message. A new ring no longer pauses the video it held.
        for (ServiceController<?> c : controllers) c.destroy();
        assertEquals(0, popups());
        assertFalse(((Ltd_Service2) s[1]).progressHandler.hasMessages(0));
        phone.setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertTrue(video(s[1]).isPlaying());
    }

    @Test
    public void nextAndTheEndOfAVideoLeaveThePopupsAsTheyAreWhenTheListIsEmpty() {
        Service[] s = openThree();
        // With the shared item list empty, shuffle, forward and completion have no next path, and
        // each popup must keep its own.
        MediaGridAdapter.items = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            View root = video(s[i]).getRootView();
            root.findViewById(R.id.suffle_btn).performClick();
            root.findViewById(R.id.forword_btn).performClick();
            shadowOf(video(s[i])).getOnCompletionListener().onCompletion(null);
            assertEquals(paths[i], shadowOf(video(s[i])).getVideoURIString());
        }
    }

    @Test
    public void zoomGivesTheVideoTheSizeOfItsWindow() {
        Service[] s = openThree();
        int[] surface = new int[2];
        // This subclass records the size passed to resizeSurface instead of resizing anything.
        VodView recorder = new VodView(app) {
            @Override
            public void resizeSurface(int width, int height) {
                surface[0] = width;
                surface[1] = height;
            }
        };
        Ltd_Service2 second = (Ltd_Service2) s[1];
        // It is swapped in after the service started, so the zoom button reads the field at click
        // time.
        second.videoView = recorder;
        second.fullscreenButton.performClick();
        assertEquals(second.layoutParams.width, surface[0]);
        Ltd_Service3 third = (Ltd_Service3) s[2];
        third.videoView = recorder;
        third.fullscreenButton.performClick();
        assertEquals(third.layoutParams.width, surface[0]);
    }

    /**
     * The screen is fixed at 720 × 1280 dp so the pixel sizes in this test are predictable.
     */
    @Test
    @Config(qualifiers = "w720dp-h1280dp")
    public void windowControlsOfAPopup() {
        Service[] all = openThree();
        Ltd_Service3 s = (Ltd_Service3) all[2];
        // onPrepared is called directly so the service sizes its window, which is 225 dp wide in
        // pixels by default.
        shadowOf(s.videoView).getOnPreparedListener().onPrepared(new MediaPlayer());
        ShadowLooper.idleMainLooper();
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) s.rootView.getLayoutParams();
        assertEquals(s.dpToPx(225), lp.width);

        // Play toggles: the first tap pauses, the second resumes the same path. Forward and
        // backward move one cell in the folder.
        s.playButton.performClick();
        assertFalse(s.videoView.isPlaying());
        s.playButton.performClick();
        assertEquals(paths[2], playing(s.videoView));
        s.forwardButton.performClick();
        assertEquals(paths[3], playing(s.videoView));
        s.backwardButton.performClick();
        assertEquals(paths[2], playing(s.videoView));

        // shuffle on: the end of a video moves on to the next one of the folder, wrapping at the end
        shadowOf(s.videoView).getOnCompletionListener().onCompletion(null);
        // Shuffle is still off here, so completion leaves the path at paths[2].
        assertEquals(paths[2], shadowOf(s.videoView).getVideoURIString());
        s.shuffleButton.performClick();
        shadowOf(s.videoView).getOnCompletionListener().onCompletion(null);
        assertEquals(paths[3], playing(s.videoView));
        shadowOf(s.videoView).getOnCompletionListener().onCompletion(null);
        // From paths[3], the last of four, completion wraps to paths[0].
        assertEquals(paths[0], playing(s.videoView));

        // zoom fills the screen over an extra orientation window; a second tap restores the size
        int windows = windows().size();
        s.fullscreenButton.performClick();
        assertEquals(s.screenWidth, lp.width);
        // Zoom adds one window besides the popup, and the second tap removes it.
        assertEquals(windows + 1, windows().size());
        s.fullscreenButton.performClick();
        assertEquals(s.dpToPx(225), lp.width);
        assertEquals(windows, windows().size());
        ShadowLooper.idleMainLooper();

        // drag moves the window by the finger's way
        int x = lp.x, y = lp.y;
        touch(s.rootView, MotionEvent.ACTION_DOWN, 100, 150);
        touch(s.rootView, MotionEvent.ACTION_MOVE, 130, 210);
        touch(s.rootView, MotionEvent.ACTION_UP, 130, 210);
        // The finger moved from (100,150) to (130,210), so the window moves 30 px right and 60 px
        // down.
        assertEquals(x + 30, lp.x);
        assertEquals(y + 60, lp.y);

        // pinch spreads the window, up to the screen's height
        int width = s.videoView.getWidth();
        // Spreads two fingers from 200 to 360 px apart in steps of 10.
        pinch(s.rootView, 200, 360);
        assertTrue(lp.width > width);
        ShadowLooper.idleMainLooper();
        pinch(s.rootView, 200, 400);
        // A spread to 400 px pushes the height past screenWidth.
        assertTrue(lp.height > s.screenWidth);
        Ltd_Service2 second = (Ltd_Service2) all[1];
        // The same gesture is sent to Ltd_Service2's popupView twice, idling before each, to check
        // its own pinch handling.
        shadowOf(second.videoView).getOnPreparedListener().onPrepared(new MediaPlayer());
        for (int i = 0; i < 2; i++) {
            ShadowLooper.idleMainLooper();
            pinch(second.popupView, 200, 400);
        }
        assertTrue(second.layoutParams.height > second.screenWidth);

        // the app button leaves the popup for the app's home screen
        s.appButton.performClick();
        assertEquals(2, popups());
        assertEquals("fotos.stranger.video.popup.chooser.Ltd_HomeScreen", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Down time and event time are equal, and there is no meta state.
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** Two fingers on a horizontal line, their distance going from one span to the other. */
    static void pinch(View v, int from, int to) {
        long t = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[2];
        for (int i = 0; i < 2; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
        }
        // The first finger goes down, then a second pointer whose index 1 is encoded in the
        // action. Moves follow every 10 ms as the span grows by 10 px, then both fingers lift in
        // reverse order.
        v.dispatchTouchEvent(pointers(t, MotionEvent.ACTION_DOWN, 1, props, from));
        v.dispatchTouchEvent(pointers(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, props, from));
        for (int span = from; span <= to; span += 10) {
            v.dispatchTouchEvent(pointers(t += 10, MotionEvent.ACTION_MOVE, 2, props, span));
        }
        v.dispatchTouchEvent(pointers(t, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, props, to));
        v.dispatchTouchEvent(pointers(t, MotionEvent.ACTION_UP, 1, props, to));
    }

    static MotionEvent pointers(long t, int action, int count, MotionEvent.PointerProperties[] props, int span) {
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            coords[i] = new MotionEvent.PointerCoords();
            // Both fingers are centred on x = 112, y = 165, with half the span to each side, so a
            // span of 200 puts them at 12 and 212.
            coords[i].x = 112 + (i == 0 ? -span / 2f : span / 2f);
            coords[i].y = 165;
        }
        // The arguments give no meta or button state, precision 1 on both axes, and device, edge
        // flags, source and flags all 0.
        return MotionEvent.obtain(t, t, action, count, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void minimizePostsTheNotificationWhichReopensThePopupWhereItWas() throws Exception {
        openFolder("popup");
        tap(1);
        Ltd_Defaultservice s = run(Ltd_Defaultservice.class);
        // The 7000 ms position is set before minimizing and must survive the round trip through
        // the notification.
        s.videoView.seekTo(7000);
        s.minimizeButton.performClick();
        assertFalse(windows().contains(s.popupView));
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(s.notificationId);
        // Sending the content intent records a start of StartService. Building that activity
        // starts the service again, which run() then creates.
        n.contentIntent.send();
        Robolectric.buildActivity(StartService.class, shadowOf(app).getNextStartedActivity()).setup();
        Ltd_Defaultservice again = run(Ltd_Defaultservice.class);
        assertTrue(windows().contains(again.popupView));
        assertEquals(paths[1], playing(again.videoView));
        assertEquals(7000, again.videoView.getCurrentPosition());
    }

    @Test
    public void playersPopupButtonHandsTheVideoOnAtItsPosition() {
        openFolder("fullscreen");
        tap(2);
        MainActivity player = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The player's videoView is static. Starting it and seeking to 12 s sets the position the
        // popup button must hand over.
        MainActivity.videoView.start();
        MainActivity.videoView.seekTo(12000);
        player.findViewById(R.id.popup_btn).performClick();
        assertTrue(player.isFinishing());
        Ltd_Defaultservice s = run(Ltd_Defaultservice.class);
        assertTrue(windows().contains(s.popupView));
        assertEquals(paths[2], playing(s.videoView));
        assertEquals(12000, s.videoView.getCurrentPosition());
    }

    @Test
    public void secondPopupIsRefusedAfterA1080pFirstOneOrForAPlayingVideo() {
        VideoSettings.getInstance(app).setMultipleView(true);
        openFolder("popup");
        tap(0);
        Ltd_Service first = run(Ltd_Service.class);
        // A prepared video 1080 px high blocks a second popup even with multiple view on.
        shadowOf(first.videoView).getOnPreparedListener().onPrepared(new MediaPlayer() {
            @Override
            public int getVideoHeight() {
                return 1080;
            }
        });
        tap(1);
        assertEquals("Only one Popup allowed ", toast());
        assertNull(shadowOf(app).getNextStartedService());

        // Forward moves the first popup to paths[1], which is prepared at normal height. A second
        // popup is allowed again, but not for the path the first one now plays.
        first.forwardButton.performClick();
        shadowOf(first.videoView).getOnPreparedListener().onPrepared(new MediaPlayer());
        tap(1);
        assertEquals("Video already Playing in Popup", toast());
        // paths[0] is free again, so the tap starts Ltd_Service2, the next numbered service.
        tap(0);
        assertEquals(paths[0], playing(run(Ltd_Service2.class).videoView));
        for (int i : new int[] {0, 1}) {
            // The toast is reset so each pass reads its own toast.
            ShadowToast.reset();
            tap(i);
            assertEquals("Video already Playing in Popup", toast());
        }
        assertNull(shadowOf(app).getNextStartedService());
        // Refused taps do not raise the count: two popups, two counted.
        assertEquals(2, NavigationActivity.popupCount);
    }

    @Test
    public void minimizedPopupsKeepTheirSlotsAndReopenOneANotificationTap() throws Exception {
        Service[] s = openThree();
        for (int i = 0; i < 3; i++) {
            // Positions of 1000, 2000 and 3000 ms, one per popup, let each restored position be
            // matched to its popup.
            video(s[i]).seekTo(1000 * (i + 1));
            video(s[i]).getRootView().findViewById(R.id.minimize).performClick();
        }
        assertEquals(0, popups());
        // Minimized popups still hold their slots, so a fourth tap is refused.
        tap(3);
        assertEquals("Maximum Of 3 Popups Allowed", toast());
        List<Notification> notes = new ArrayList<>();
        for (Notification n : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            // Only notifications with a content intent are collected as popup notifications.
            if (n.contentIntent != null) notes.add(n);
        }
        assertEquals(3, notes.size());
        // The notifications are taken in popup order: note i must reopen s[i]'s class at its path
        // and position.
        for (int i = 0; i < 3; i++) {
            notes.get(i).contentIntent.send();
            Robolectric.buildActivity(StartService.class, shadowOf(app).getNextStartedActivity()).setup();
            VodView again = video(run(s[i].getClass()));
            assertEquals(paths[i], playing(again));
            assertEquals(1000 * (i + 1), again.getCurrentPosition());
        }
        assertEquals(3, popups());
    }

    @Test
    public void progressLabelsAndSeekBarShowThePlaybackInTimeUnits() {
        Service[] s = openThree();
        for (Service each : s) {
            // With a 65 s duration at 5 s, the labels read 0:05 and 1:05, and the progress is 5000
            // / 65000 × 100 = 7.69, truncated to 7.
            shadowOf(video(each)).setDuration(65000);
            video(each).seekTo(5000);
        }
        // Advancing 100 ms lets the posted progress updates run.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        for (Service each : s) {
            View root = video(each).getRootView();
            assertEquals("0:05", ((TextView) root.findViewById(R.id.mplayer_curpos)).getText().toString());
            assertEquals("1:05", ((TextView) root.findViewById(R.id.mplayer_maxpos)).getText().toString());
            SeekBar bar = root.findViewById(R.id.mplayer_seekbar);
            assertEquals(7, bar.getProgress());
            // releasing the bar at its middle seeks to the middle, in whole seconds
            bar.setProgress(50);
            ((SeekBar.OnSeekBarChangeListener) each).onStopTrackingTouch(bar);
            // Progress 50 is half of 65 s, or 32.5 s, which becomes 32000 ms when cut to whole
            // seconds.
            assertEquals(32000, video(each).getCurrentPosition());
        }
    }

    @Test
    public void playbackErrorSkipsAheadStepsBackFurtherAndClosesAtTheEnd() {
        Ltd_Service3 s = (Ltd_Service3) openThree()[2];
        MediaPlayer.OnErrorListener error = shadowOf(s.videoView).getOnErrorListener();
        // The error is reported as handled and skips ahead to paths[3]. Backward then steps two
        // back, to paths[1].
        assertTrue(error.onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0));
        assertEquals(paths[3], playing(s.videoView));
        s.backwardButton.performClick();
        assertEquals(paths[1], playing(s.videoView));
        // Two forwards reach paths[3], the last. An error there closes this popup and clears its
        // static uri.
        s.forwardButton.performClick();
        s.forwardButton.performClick();
        error.onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertEquals(2, popups());
        assertNull(Ltd_Service3.currentVideoUri);
    }
}
