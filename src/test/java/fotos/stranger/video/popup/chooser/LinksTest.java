/*
 * Tests the promoted-app lists of Ltd_HomeScreen and Tu_Tari_Vapar_ExitActivity against
 * LinkServer, which starts before each test on a free local port and stops after. The served JSON
 * lists four apps, one of them this app's own package. Each screen's URL fields are set before
 * setup() so its fetches reach that server. After settle() waits for the background work, the
 * tests check which packages are kept, how many cells appear and which market link a click opens.
 */
package fotos.stranger.video.popup.chooser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import fotos.stranger.video.popup.stub.LinkServer;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Promoted-app lists of the home and exit screens, served by the link server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LinksTest {
    private String base;
    private File data;

    @Before
    public void serve() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        base = "http://127.0.0.1:" + port + "/";
        StringBuilder json = new StringBuilder("{\"data\":[");
        // This app's own package sits among three others so the tests can check that the screens
        // drop it.
        for (String pkg : new String[] {"com.example.a", "fotos.stranger.video.popup.chooser", "com.example.b", "com.example.c"}) {
            // The opening {"data":[ is nine characters long, so a comma goes before every entry
            // but the first.
            json.append(json.length() > 9 ? "," : "").append("{\"AppName\":\"").append(pkg)
                    .append("\",\"PkgName\":\"").append(pkg).append("\",\"AppIcon\":\"").append(base).append("icon.png\"}");
        }
        data = File.createTempFile("links", ".json");
        Files.writeString(data.toPath(), json.append("]}"));
        LinkServer.start(port, data.getPath());
    }

    @After
    public void stop() {
        LinkServer.stop();
    }

    /** Runs the screen's background fetch to its end and the messages it posts. */
    private static void settle(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls up to 100 times, 50 ms apart, idling the main looper each time, and returns early
        // once done holds. It never fails by itself, so a timeout shows up in the assertions that
        // follow.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    private static Set<String> packages(List<?> items) {
        Set<String> names = new HashSet<>();
        // Items are ImageItemStore entries whose path holds the package name; a set makes the
        // checks ignore order and duplicates.
        for (Object item : items) names.add(((ImageItemStore) item).getPath());
        return names;
    }

    @Test
    public void homeShowsServedLinksWithoutItsOwnAndOpensTheStore() throws Exception {
        ActivityController<Ltd_HomeScreen> controller = Robolectric.buildActivity(Ltd_HomeScreen.class);
        Ltd_HomeScreen home = controller.get();
        home.frontUrl = base + "front";
        home.topUrl = base + "top";
        controller.setup();
        settle(() -> home.findViewById(R.id.bottom_gridview) != null && home.findViewById(R.id.top_lay).getVisibility() == View.VISIBLE);

        // The front list and the bottom grid hold the three served packages and not this app's
        // own.
        Set<String> served = Set.of("com.example.a", "com.example.b", "com.example.c");
        assertEquals(served, packages(home.frontItems));
        assertEquals(served, packages(home.bottomGridItems));
        // The top area holds two different served packages.
        assertEquals(2, packages(home.topGiftItems).size());
        assertTrue(served.containsAll(packages(home.topGiftItems)));
        GridView grid = home.findViewById(R.id.bottom_gridview);
        assertEquals(3, grid.getAdapter().getCount());

        // Clicking cell 1 opens the market details page for the package at index 1 of
        // bottomGridItems.
        grid.performItemClick(grid, 1, 1);
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + ((ImageItemStore) home.bottomGridItems.get(1)).getPath(), store.getDataString());

        // The left top item opens the second top gift.
        home.findViewById(R.id.top_lay_left).performClick();
        assertEquals("market://details?id=" + ((ImageItemStore) home.topGiftItems.get(1)).getPath(),
                shadowOf(home).getNextStartedActivity().getDataString());
    }

    private static Ltd_HomeScreen home(String front, String top) {
        ActivityController<Ltd_HomeScreen> controller = Robolectric.buildActivity(Ltd_HomeScreen.class);
        controller.get().frontUrl = front;
        controller.get().topUrl = top;
        return controller.setup().get();
    }

    @Test
    public void homeShowsNoStaleLinksForAFailedFetchAndCopesWithOneLink() throws Exception {
        // The front list cannot be fetched after the top list was: no grid.
        Ltd_HomeScreen failed = home("http://127.0.0.1:9/", base + "top");
        settle(() -> failed.findViewById(R.id.top_lay).getVisibility() == View.VISIBLE);
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertTrue(failed.frontItems.isEmpty());
        assertNull(failed.findViewById(R.id.bottom_gridview));

        // A single link is shown once in the grid; two top gifts need two links.
        Files.writeString(data.toPath(), "{\"data\":[{\"AppName\":\"A\",\"PkgName\":\"com.example.a\",\"AppIcon\":\"" + base + "icon.png\"}]}");
        Ltd_HomeScreen home = home(base + "front", base + "top");
        settle(() -> home.findViewById(R.id.bottom_gridview) != null);
        assertEquals(1, ((GridView) home.findViewById(R.id.bottom_gridview)).getAdapter().getCount());
        // With fewer than two links the top area is left GONE.
        assertEquals(View.GONE, home.findViewById(R.id.top_lay).getVisibility());
    }

    @Test
    public void exitGridShowsServedLinksShuffledAndStaysEmptyWhenUnreachable() throws Exception {
        ActivityController<Tu_Tari_Vapar_ExitActivity> controller = Robolectric.buildActivity(Tu_Tari_Vapar_ExitActivity.class);
        Tu_Tari_Vapar_ExitActivity exit = controller.get();
        exit.appListUrl = base + "exit";
        controller.setup();
        GridView grid = exit.findViewById(R.id.backActivityAppGrid);
        settle(() -> grid.getAdapter() != null);

        assertEquals(3, grid.getAdapter().getCount());
        // The shuffled list holds the same packages as the fetched list, and its three index
        // values are all different.
        assertEquals(packages(exit.appItems), packages(exit.shuffledItems));
        assertEquals(3, new HashSet<>(exit.shuffledIndexes).size());
        // Cell 0 maps to shuffledItems.get(0).
        grid.performItemClick(grid, 0, 0);
        assertEquals("market://details?id=" + ((ImageItemStore) exit.shuffledItems.get(0)).getPath(),
                shadowOf(exit).getNextStartedActivity().getDataString());

        // With the server stopped, a new exit screen gets no list: after half a second its grid
        // still has no adapter and the screen stays open.
        LinkServer.stop();
        ActivityController<Tu_Tari_Vapar_ExitActivity> offline = Robolectric.buildActivity(Tu_Tari_Vapar_ExitActivity.class);
        offline.get().appListUrl = base + "exit";
        offline.setup();
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertNull(((GridView) offline.get().findViewById(R.id.backActivityAppGrid)).getAdapter());
        assertFalse(offline.get().isFinishing());
    }
}
