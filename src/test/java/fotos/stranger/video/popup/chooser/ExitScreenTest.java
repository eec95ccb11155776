/*
 * Drives Tu_Tari_Vapar_ExitActivity under Robolectric: its No and Yes buttons and the alert it
 * shows without a network. Each open() call gives a fresh, resumed screen.
 */
package fotos.stranger.video.popup.chooser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** Job 6: the exit screen's Yes leaves, No goes back home; offline it asks for a connection. */
@RunWith(RobolectricTestRunner.class)
public class ExitScreenTest {

    private static Tu_Tari_Vapar_ExitActivity open() {
        ActivityController<Tu_Tari_Vapar_ExitActivity> controller = Robolectric.buildActivity(Tu_Tari_Vapar_ExitActivity.class);
        // Set before setup() so the promoted-app fetch in onCreate goes to a local port the tests
        // expect to be closed.
        controller.get().appListUrl = "http://127.0.0.1:9/";
        return controller.setup().get();
    }

    @Test
    public void yesLeavesAndNoGoesBack() {
        Tu_Tari_Vapar_ExitActivity exit = open();
        // With Robolectric's default connected network no alert is shown.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        exit.findViewById(R.id.btnno).performClick();
        // No starts the home screen and closes the exit screen.
        assertEquals(Ltd_HomeScreen.class.getName(), shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
        assertTrue(exit.isFinishing());

        // A second screen is needed because the first is already finishing.
        Tu_Tari_Vapar_ExitActivity again = open();
        again.findViewById(R.id.btnyes).performClick();
        assertTrue(again.isFinishing());
        // Yes only finishes; it starts nothing.
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void offlineShowsConnectAlert() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the screen sees being offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        Tu_Tari_Vapar_ExitActivity exit = open();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please Connect Internet !!!!", shadowOf(alert).getMessage().toString());
        // The positive button only dismisses the alert; the exit screen stays open.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(alert.isShowing());
        assertFalse(exit.isFinishing());
    }
}
