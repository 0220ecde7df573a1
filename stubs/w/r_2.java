// Stand-in for androidx's NotificationCompat.Builder under the shortened name the code uses, w.r_2
// (androidx is not served here), over android.app.Notification.Builder: e sets the title, d the text,
// c auto-cancel, g is the content intent and a builds the notification on the given channel.
package w;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class r_2 {

    private final Notification.Builder builder;
    public PendingIntent g;

    public r_2(Context context, String channelId) {
        builder = new Notification.Builder(context, channelId);
    }

    public r_2 e(CharSequence title) {
        builder.setContentTitle(title);
        return this;
    }

    public r_2 d(CharSequence text) {
        builder.setContentText(text);
        return this;
    }

    public r_2 c(boolean autoCancel) {
        builder.setAutoCancel(autoCancel);
        return this;
    }

    public Notification a() {
        builder.setContentIntent(g);
        return builder.build();
    }
}
