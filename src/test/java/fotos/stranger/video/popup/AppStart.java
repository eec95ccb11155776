/*
 * Boots the app from its manifest launcher under Robolectric and prints the screen it ends on. It
 * writes a JSON list of three promoted apps to a temp file and starts LinkServer with it on a free
 * local port. It grants every requested permission, then builds, runs and follows each activity
 * the app starts.
 */
package fotos.stranger.video.popup;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import fotos.stranger.video.popup.stub.LinkServer;

import java.io.File;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start (README): boots the manifest's launcher activity under Robolectric, grants what a user
 * would grant, follows the activities that the app itself starts, and prints the screen it reaches.
 * The promoted-app link fields point at the link server stand-in, started here on 127.0.0.1.
 * Run with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        int port;
        // Binding port 0 lets the system pick a free port; the socket closes at once so LinkServer
        // can bind the same number.
        try (ServerSocket socket = new ServerSocket(0)) { port = socket.getLocalPort(); }
        File data = File.createTempFile("links", ".json");
        String icon = "http://127.0.0.1:" + port + "/icon.png";
        // Each entry's AppIcon points at /icon.png on that same port, so icon downloads also stay
        // local.
        Files.writeString(data.toPath(), "{\"data\":[{\"AppName\":\"Clock\",\"PkgName\":\"com.example.clock\",\"AppIcon\":\"" + icon
                + "\"},{\"AppName\":\"Notes\",\"PkgName\":\"com.example.notes\",\"AppIcon\":\"" + icon
                + "\"},{\"AppName\":\"Maps\",\"PkgName\":\"com.example.maps\",\"AppIcon\":\"" + icon + "\"}]}");
        LinkServer.start(port, data.getPath());
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        // Grants exactly the permissions the manifest requests, as read with GET_PERMISSIONS.
        shadowOf(app).grantPermissions(info.requestedPermissions);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        // Follows at most five screens; the loop stops early once a screen starts no further
        // activity.
        for (int step = 0; intent != null && step < 5; step++) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            // The fields are set on the instance before setup(), so onCreate already reads the
            // local URLs; a class without such a field is skipped.
            for (String name : new String[] {"frontUrl", "topUrl", "appListUrl"}) {
                try {
                    Field field = cls.getDeclaredField(name);
                    field.setAccessible(true);
                    field.set(controller.get(), "http://127.0.0.1:" + port + "/" + name);
                } catch (NoSuchFieldException absent) {
                    // this screen fetches no links
                }
            }
            activity = controller.setup().get();
            System.out.println("started " + cls.getSimpleName());
            // Runs messages the screen has posted, up to ten seconds of looper time, so any
            // activity it starts is recorded before the next one is read.
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
            intent = shadowOf(app).getNextStartedActivity();
        }
        // The wait gives background fetches time to finish; idling then delivers what they posted
        // to the main thread.
        Thread.sleep(1000);
        ShadowLooper.idleMainLooper();
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("screen: " + activity.getClass().getSimpleName() + texts);
        LinkServer.stop();
    }

    /**
     * Walks the view tree depth first, skipping any view that is not VISIBLE together with its
     * children. It appends each non-empty TextView text, buttons included, as a bracketed line.
     */
    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            out.append("\n  [").append(((TextView) view).getText()).append(']');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }
}
