/*
 * Checks where each Ltd_HomeScreen button leads by reading, in order, the intents the screen
 * starts.
 */
package fotos.stranger.video.popup.chooser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 2: the home screen's buttons open the folder list in their mode, settings and the exit screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private Ltd_HomeScreen home;

    @Before
    public void start() {
        ActivityController<Ltd_HomeScreen> controller = Robolectric.buildActivity(Ltd_HomeScreen.class);
        // Both link URLs are set before setup() so the fetches in onCreate go to a closed local
        // port.
        controller.get().frontUrl = "http://127.0.0.1:9/";
        controller.get().topUrl = "http://127.0.0.1:9/";
        home = controller.setup().get();
    }

    private Intent next() {
        // Each call takes the oldest started intent not yet taken, so every check pairs with the
        // click just before it.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void buttonsOpenTheirScreens() {
        home.findViewById(R.id.popupbutton).performClick();
        Intent popup = next();
        assertEquals(NavigationActivity.class.getName(), popup.getComponent().getClassName());
        // Both buttons open NavigationActivity; only the fullscreenmode extra tells the modes
        // apart, with the exact string the screen sends.
        assertEquals("popumode", popup.getStringExtra("fullscreenmode"));
        home.findViewById(R.id.fullscreenbutton).performClick();
        Intent full = next();
        assertEquals(NavigationActivity.class.getName(), full.getComponent().getClassName());
        assertEquals("fullscreen", full.getStringExtra("fullscreenmode"));
        home.findViewById(R.id.setting).performClick();
        assertEquals(Ltd_SettingActivity.class.getName(), next().getComponent().getClassName());
        // Back opens the exit screen and finishes home.
        home.onBackPressed();
        assertEquals(Tu_Tari_Vapar_ExitActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }
}
