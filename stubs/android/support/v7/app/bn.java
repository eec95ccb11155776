// Stand-in for the obfuscated support-v7 NotificationCompat.Builder: the setters the app calls,
// handed on to android.app.Notification.Builder.
package android.support.v7.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class bn {
    private final Notification.Builder builder;

    public bn(Context context) {
        builder = new Notification.Builder(context);
    }

    /** Content intent. */
    public bn a(PendingIntent intent) {
        builder.setContentIntent(intent);
        return this;
    }

    /** Small icon. */
    public bn a(int icon) {
        builder.setSmallIcon(icon);
        return this;
    }

    /** Time shown. */
    public bn a(long when) {
        builder.setWhen(when);
        return this;
    }

    /** Content title. */
    public bn a(CharSequence title) {
        builder.setContentTitle(title);
        return this;
    }

    /** Content text. */
    public bn b(CharSequence text) {
        builder.setContentText(text);
        return this;
    }

    /** Ticker text. */
    public bn e(CharSequence ticker) {
        builder.setTicker(ticker);
        return this;
    }

    /** Auto cancel. */
    public bn e(boolean autoCancel) {
        builder.setAutoCancel(autoCancel);
        return this;
    }

    /** Builds the notification. */
    public Notification c() {
        return builder.build();
    }
}
