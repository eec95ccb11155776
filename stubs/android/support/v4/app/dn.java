// Stand-in for the obfuscated support-v4 NotificationCompat.Builder: the setters the app calls,
// handed on to android.app.Notification.Builder.
package android.support.v4.app;

import android.app.Notification;
import android.content.Context;
import android.widget.RemoteViews;

public class dn {
    private final Notification.Builder builder;

    public dn(Context context) {
        builder = new Notification.Builder(context);
    }

    /** Small icon. */
    public dn a(int icon) {
        builder.setSmallIcon(icon);
        return this;
    }

    /** Content title. */
    public dn a(CharSequence title) {
        builder.setContentTitle(title);
        return this;
    }

    /** Custom content view. */
    public dn a(RemoteViews views) {
        builder.setContent(views);
        return this;
    }

    /** Ongoing. */
    public dn c(boolean ongoing) {
        builder.setOngoing(ongoing);
        return this;
    }

    /** Auto cancel. */
    public dn e(boolean autoCancel) {
        builder.setAutoCancel(autoCancel);
        return this;
    }

    /** Builds the notification. */
    public Notification c() {
        return builder.build();
    }
}
