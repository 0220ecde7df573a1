/*
 * Receives a broadcast carrying a ready Notification under "notification" and posts it with the id
 * from "notification-id", or 0 when that extra is missing. On API 26 and above it first creates a
 * low-importance channel whose id is the package name and whose name is the app name. Runtime
 * failures are logged instead of thrown.
 */
package com.rensalix;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.rensalix.antichess.R;

public class MyNotificationPublisher extends BroadcastReceiver
{
    public final static int defaultNotificationId = 0;

    @Override
    public void onReceive(Context context, Intent intent) {

        try
        {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notification = intent.getParcelableExtra("notification");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            {
                // Creating a channel that already exists with this id does not add a second one,
                // so doing this on every broadcast is allowed.
                NotificationChannel channel = new NotificationChannel(context.getPackageName(), context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);

                notificationManager.createNotificationChannel(channel);
            }

            int id = intent.getIntExtra("notification-id", defaultNotificationId);

            // Posting again with an id already in use replaces the earlier notification with that
            // id.
            notificationManager.notify(id, notification);
        }
        catch (RuntimeException e)
        {
            android.util.Log.e("MyNotificationPublisher", "Failed to post notification", e);
        }
    }
}
