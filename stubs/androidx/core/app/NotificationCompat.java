// Stand-in for androidx's NotificationCompat.Builder (androidx is not served here), over
// android.app.Notification.Builder: mContentIntent is the content intent and build() builds the
// notification on the given channel.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class NotificationCompat {

    public static class Builder {

        private final Notification.Builder builder;
        public PendingIntent mContentIntent;

        public Builder(Context context, String channelId) {
            builder = new Notification.Builder(context, channelId);
        }

        /**
         * The title and text are passed on whole here; androidx cuts each to 5120 characters.
         */
        public Builder setContentTitle(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        public Notification build() {
            builder.setContentIntent(mContentIntent);
            return builder.build();
        }
    }
}
