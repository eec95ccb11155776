// Stand-in for the obfuscated support-library ActivityCompat calls: runtime permission requests
// handed on to the framework Activity.
package android.support.v4.app;

import android.app.Activity;

public class m {

    /** Requests the permissions; the answer comes to the activity's onRequestPermissionsResult. */
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    /** Whether to show a rationale for the permission. */
    public static boolean a(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
