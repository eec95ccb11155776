/*
 * Exercises SplashScreen's storage-permission flow. The activity asks for write and read storage
 * when it starts, and each test answers that request through answer() and then follows what the
 * splash does. A grant shows a wait toast and moves to Ltd_HomeScreen after a delay. A refusal
 * with a rationale offers a dialog to ask again or give up, and a refusal without one sends the
 * user to the settings and checks again when the activity returns. start() builds and resumes the
 * activity before every test, so the request already exists when a test begins.
 */
package fotos.stranger.video.popup.chooser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Job 1: the splash screen asks for storage permission, then moves on to the home screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    /**
     * The order matters: the grant test compares the requested array with this list element by
     * element.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private ActivityController<SplashScreen> controller;
    private SplashScreen splash;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(SplashScreen.class).setup();
        splash = controller.get();
    }

    /** The system's answer to the permission request, delivered to the activity as the device does. */
    private PermissionsRequest answer(int result) {
        PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // The permission request is recorded as a started activity. Its intent is popped and
        // answered with the names and per-name codes in the extras that the framework turns into
        // onRequestPermissionsResult.
        Intent asked = shadowOf(splash).getNextStartedActivity();
        // A grant is also applied to the application, so later permission checks agree with the
        // delivered result.
        if (result == PackageManager.PERMISSION_GRANTED) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        // Every requested permission gets the same code.
        Arrays.fill(results, result);
        shadowOf(splash).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        return request;
    }

    @Test
    public void grantedPermissionLeadsToHomeAfterTimeout() {
        PermissionsRequest request = answer(PackageManager.PERMISSION_GRANTED);
        assertEquals(Arrays.asList(STORAGE), Arrays.asList(request.requestedPermissions));
        assertEquals("Please wait App will be start", ShadowToast.getTextOfLatestToast());
        // Nothing has started at nine seconds, but the home screen has at ten, so the delay lies
        // above 9 s and at most 10 s.
        ShadowLooper.idleMainLooper(9, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Ltd_HomeScreen.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusalWithRationaleOffersRetryThenGivesUp() {
        // A rationale for the write permission makes the refusal show the retry dialog instead of
        // the settings toast.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[0], true);
        PermissionsRequest first = answer(PackageManager.PERMISSION_DENIED);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Permission required for this app", shadowOf(dialog).getMessage().toString());
        // OK asks again.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // A new request object shows that OK really asked again.
        assertNotSame(first, shadowOf(splash).getLastRequestedPermission());
        // Refused again: Cancel gives up without reaching the home screen.
        answer(PackageManager.PERMISSION_DENIED);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Ten seconds passes the home-screen delay, so any pending start would have been recorded
        // by now.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void refusalWithoutRationaleSendsToSettings() {
        answer(PackageManager.PERMISSION_DENIED);
        assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());
        // Without a rationale no dialog appears; the toast alone points the user to the settings.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Enabled in the system settings, then back: the app goes on to the home screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // Walking the activity back up to resumed makes it check the permission again.
        controller.pause().stop().restart().start().resume();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(Ltd_HomeScreen.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
