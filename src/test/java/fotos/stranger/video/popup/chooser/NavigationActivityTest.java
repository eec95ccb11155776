/*
 * Drives NavigationActivity under Robolectric. The activity first shows one row per MediaStore
 * bucket, and after a row is tapped it shows that bucket's videos in the same grid. Each test
 * seeds media through TestMedia, opens the activity with a "fullscreenmode" extra through open(),
 * and reads grid cells through cell() and text(), which idle the main looper first. The activity
 * keeps its mode, depth, selection and current path in static fields, so reset() must clear them
 * before every test or one test's state leaks into the next. Selections are checked through the
 * activity's selectedBucketIds and selectedPaths lists, and player or service starts through the
 * shadow's recorded intents.
 */
package fotos.stranger.video.popup.chooser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.provider.Settings;
import android.view.View;
import android.widget.Checkable;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import fotos.stranger.video.popup.TestMedia;
import fotos.stranger.video.popup.floating.service.Ltd_Defaultservice;
import fotos.stranger.video.popup.ltd.player.MainActivity;
import fotos.stranger.video.popup.ltd.setting.VideoSettings;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/** Jobs 3 and 4: the folder list of MediaStore buckets and the content of one folder. */
@RunWith(RobolectricTestRunner.class)
public class NavigationActivityTest {
    private TestMedia media;
    private File dir;
    private ActivityController<NavigationActivity> controller;
    private NavigationActivity activity;
    private GridView grid;

    @Before
    public void reset() {
        // Each test installs TestMedia afresh and adds only its own files, placed in the app's
        // files directory.
        media = TestMedia.install();
        dir = RuntimeEnvironment.getApplication().getFilesDir();
        // These statics outlive any one activity instance, so an earlier test's mode, folder depth
        // or selection would otherwise carry over.
        NavigationActivity.fullscreen = false;
        NavigationActivity.windowed = false;
        NavigationActivity.pathDepth = 0;
        NavigationActivity.selectedPosition = -1;
        NavigationActivity.currentPath = null;
        Ltd_Defaultservice.videoUri = null;
        // Overlay permission is granted by default so the permission dialog appears only in the
        // test that refuses it.
        ShadowSettings.setCanDrawOverlays(true);
    }

    private void open(String mode) {
        // setup() runs create, start and resume. The mode extra decides whether a tap plays in
        // MainActivity ("fullscreen") or in a popup service ("popumode"), as the tests below
        // check.
        controller = Robolectric.buildActivity(NavigationActivity.class, new Intent().putExtra("fullscreenmode", mode)).setup();
        activity = controller.get();
        grid = activity.findViewById(R.id.gridview12);
        // Idling runs whatever the activity posted during setup before any assertion reads the
        // grid.
        ShadowLooper.idleMainLooper();
    }

    private View cell(int position, int id) {
        // The grid may have been refilled by the last click, so the looper is idled before
        // reading. getChildAt takes a child index, so this only reaches cells that have been laid
        // out.
        ShadowLooper.idleMainLooper();
        return grid.getChildAt(position).findViewById(id);
    }

    /** Taps a folder's row body (thumbnail and name), as a user opens it. */
    private void openFolder(int position) {
        ((View) cell(position, R.id.imageViewFromMediaChooserBucketRowView).getParent()).performClick();
    }

    private String text(int position, int id) {
        return ((TextView) cell(position, id)).getText().toString();
    }

    @Test
    public void listsOneFolderPerBucketAndStaysOpen() throws Exception {
        // Two files share bucket id 1, so three files must collapse into two rows, Camera and
        // Movies.
        media.add(dir, "Camera", 1, "a.mp4", 2000, 3);
        media.add(dir, "Movies", 2, "b.mp4", 2000, 2);
        media.add(dir, "Camera", 1, "c.mp4", 2000, 1);
        open("popumode");
        assertTrue(NavigationActivity.windowed);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("Camera", text(0, R.id.nameTextViewFromMediaChooserBucketRowView));
        assertEquals("Movies", text(1, R.id.nameTextViewFromMediaChooserBucketRowView));
        // The list must not forward itself to a player after a while.
        Thread.sleep(1300);
        // A real sleep plus a two-second looper advance lets both wall-clock and scheduled delays
        // expire before checking that nothing was started.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void noVideosSaysSo() {
        // A position left from an earlier list has no grid to open it in.
        NavigationActivity.selectedPosition = 0;
        open("popumode");
        // With no media, a toast is shown instead, and the stale selectedPosition must not end the
        // activity.
        assertEquals("No Media Files available.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void folderShowsVideosSelectsThemAndPlaysFullscreen() throws Exception {
        // The sizes 1024 and 500 feed the size labels checked below: 1024 bytes prints as "1 KB",
        // and 500 stays in bytes as "500 Byte".
        String big = media.add(dir, "Camera", 1, "a.mp4", 1024, 3);
        String small = media.add(dir, "Camera", 1, "b.mp4", 500, 2);
        String other = media.add(dir, "Movies", 2, "c.mp4", 500, 1);
        // What the device reports for the first video: its size and a frame at its middle.
        ShadowMediaMetadataRetriever.addMetadata(big, MediaMetadataRetriever.METADATA_KEY_DURATION, "60000");
        ShadowMediaMetadataRetriever.addMetadata(big, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
        ShadowMediaMetadataRetriever.addMetadata(big, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "48");
        // Frame times are in microseconds, so 30,000,000 µs is 30 s, half of the 60,000 ms
        // duration set above. Only a request for that middle frame gets this bitmap.
        ShadowMediaMetadataRetriever.addFrame(big, 30000000L, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        open("fullscreen");
        // A whole folder checked from the list.
        cell(1, R.id.checkBoxbucket).performClick();
        // Checking the Movies row at position 1 selects bucket id 2 and adds its only path, other.
        assertEquals(Arrays.asList(2), activity.selectedBucketIds);
        assertEquals(Arrays.asList(other), activity.selectedPaths);
        // Open Camera: its videos with their sizes.
        openFolder(0);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("1 KB", text(0, R.id.size));
        assertEquals("500 Byte", text(1, R.id.size));
        // The first video's thumbnail is made off the UI thread and set on its cell.
        ImageView thumb = (ImageView) cell(0, R.id.imageViewFromMediaChooserGridItemRowView);
        // Polls up to 40 times at 50 ms each, about two seconds, because the bitmap is produced
        // off the main thread and reaches the cell only after its result is posted to the main
        // looper.
        for (int i = 0; i < 40 && !(thumb.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(thumb.getDrawable() instanceof BitmapDrawable);
        // Checking every item of the folder selects the folder too.
        cell(0, R.id.checkTextViewFromMediaChooserGridItemRowView).performClick();
        assertTrue(((Checkable) cell(0, R.id.checkTextViewFromMediaChooserGridItemRowView)).isChecked());
        // The lists keep insertion order: the folder pick came first, then the single video.
        assertEquals(Arrays.asList(other, big), activity.selectedPaths);
        assertEquals(Arrays.asList(2), activity.selectedBucketIds);
        cell(1, R.id.checkTextViewFromMediaChooserGridItemRowView).performClick();
        assertEquals(Arrays.asList(other, big, small), activity.selectedPaths);
        // Once b.mp4 is checked too, both Camera files are selected, so bucket 1 is appended after
        // bucket 2.
        assertEquals(Arrays.asList(2, 1), activity.selectedBucketIds);
        // In fullscreen mode a thumbnail tap plays the video in the player.
        cell(1, R.id.imageViewFromMediaChooserGridItemRowView).performClick();
        // getNextStartedActivity removes the intent it returns, so the earlier settings or player
        // starts do not mix with later checks.
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(small, NavigationActivity.currentPath);
        // The player gets the path in its "id" extra, and the static currentPath holds the same
        // value.
        assertEquals(small, play.getStringExtra("id"));
        // The tap also flips the video's check mark, and the folder is no longer whole.
        assertEquals(Arrays.asList(other, big), activity.selectedPaths);
        assertEquals(Arrays.asList(2), activity.selectedBucketIds);
    }

    @Test
    public void sizeLabelsUseBinaryUnits() throws Exception {
        // One small file is enough to open a folder and create gridAdapter, whose formatSize is
        // then called directly.
        media.add(dir, "Camera", 1, "a.mp4", 10, 1);
        open("fullscreen");
        openFolder(0);
        MediaGridAdapter adapter = activity.gridAdapter;
        // Exact one-unit values print bare ("1 KB", "1 MB", "1 GB"). Other values keep two
        // decimals: 1536 is 1.5 × 1024, giving "1.50 KB", and 3221225472 is 3 × 1024³, giving
        // "3.00 GB".
        assertEquals("1023 Byte", adapter.formatSize(1023));
        assertEquals("1 KB", adapter.formatSize(1024));
        assertEquals("1.50 KB", adapter.formatSize(1536));
        assertEquals("1 MB", adapter.formatSize(1048576));
        assertEquals("2.50 MB", adapter.formatSize(2621440));
        assertEquals("1 GB", adapter.formatSize(1073741824L));
        assertEquals("3.00 GB", adapter.formatSize(3221225472L));
    }

    @Test
    public void backInFolderReturnsToListThenLeaves() throws Exception {
        media.add(dir, "Camera", 1, "a.mp4", 10, 2);
        media.add(dir, "Movies", 2, "b.mp4", 10, 1);
        open("fullscreen");
        // The settings button starts Ltd_SettingActivity. Popping that intent here keeps it away
        // from later checks.
        activity.findViewById(R.id.setting).performClick();
        assertEquals(Ltd_SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        openFolder(1);
        assertTrue(grid.getAdapter() instanceof MediaGridAdapter);
        // Inside a folder the title txt shows the bucket name and txt1 is hidden. Going back swaps
        // the two.
        assertEquals("Movies", ((TextView) activity.findViewById(R.id.txt)).getText().toString());
        assertTrue(activity.findViewById(R.id.txt).isShown());
        assertFalse(activity.findViewById(R.id.txt1).isShown());
        // Turning the device keeps the open folder.
        RuntimeEnvironment.setQualifiers("+land");
        // The activity handles the rotation itself: the same instance stays, a "landscape" toast
        // appears, and the folder adapter is kept.
        controller.configurationChange();
        assertSame(activity, controller.get());
        assertEquals("landscape", ShadowToast.getTextOfLatestToast());
        assertTrue(grid.getAdapter() instanceof MediaGridAdapter);
        // Back inside a folder restores a bucket list with both rows, without finishing the
        // activity or clearing fullscreen.
        activity.onBackPressed();
        assertTrue(grid.getAdapter() instanceof MediaBucketAdapter);
        assertFalse(activity.findViewById(R.id.txt).isShown());
        assertTrue(activity.findViewById(R.id.txt1).isShown());
        assertEquals(2, grid.getAdapter().getCount());
        assertFalse(activity.isFinishing());
        assertTrue(NavigationActivity.fullscreen);
        // At the top level the Back button closes the list and clears the mode.
        activity.findViewById(R.id.btn).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(NavigationActivity.fullscreen);
    }

    @Test
    public void overlayPermissionDialogAsksUntilGranted() throws Exception {
        // With the overlay permission refused, the dialog opens at start while the bucket list
        // still fills behind it.
        ShadowSettings.setCanDrawOverlays(false);
        media.add(dir, "Camera", 1, "a.mp4", 10, 1);
        open("fullscreen");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(1, grid.getAdapter().getCount());
        // Yes sends the user to the system overlay-permission screen and dismisses the dialog.
        dialog.findViewById(R.id.btn_yes).performClick();
        Intent ask = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.getAction());
        assertFalse(dialog.isShowing());
        // Still refused: the dialog comes back, and its Exit closes the list.
        shadowOf(activity).receiveResult(ask, Activity.RESULT_CANCELED, null);
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again != dialog && again.isShowing());
        again.findViewById(R.id.btn_no).performClick();
        assertTrue(activity.isFinishing());
        // Popup mode chosen next plays the tapped video in a popup.
        ShadowSettings.setCanDrawOverlays(true);
        // With multiple view off, a popup-mode tap starts Ltd_Defaultservice rather than the
        // numbered services.
        VideoSettings.getInstance(activity).setMultipleView(false);
        open("popumode");
        openFolder(0);
        cell(0, R.id.imageViewFromMediaChooserGridItemRowView).performClick();
        Intent popup = shadowOf(activity).getNextStartedService();
        assertEquals(Ltd_Defaultservice.class.getName(), popup.getComponent().getClassName());
        // While the popup plays it, the same video tapped in the folder read anew is refused.
        Robolectric.buildService(Ltd_Defaultservice.class, popup).create().startCommand(0, 1);
        activity.onBackPressed();
        // The folder is opened again so its cells are rebuilt while the service is running.
        openFolder(0);
        cell(0, R.id.imageViewFromMediaChooserGridItemRowView).performClick();
        assertEquals("Video already Playing in Popup", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedService());
    }
}
