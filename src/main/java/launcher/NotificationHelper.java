/*
 * Shows notifications from an Activity. show posts a NotificationTask to the UI thread.
 * buildNotification makes an auto-cancelling notification whose tap reopens AndroidLauncher with
 * the current-challenge data path.
 */
package launcher;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;

import com.rensalix.AndroidLauncher;

import notifications.Notifier;

import androidx.core.app.NotificationCompat;

public class NotificationHelper implements Notifier {
  public final Activity activity;
  
  public final Notification buildNotification(String title, String text) {
    Intent intent = new Intent(this.activity, AndroidLauncher.class);
    // The data path lets the launched activity tell a notification open apart from a normal start.
    intent.setData(Uri.parse("/notifopen/currentchallenge"));
    PendingIntent pendingIntent = PendingIntent.getActivity(this.activity, 0, intent,
        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    // The package name is used as the notification channel id.
    NotificationCompat.Builder builder = new NotificationCompat.Builder(this.activity, this.activity.getPackageName());
    builder.setContentTitle(title);
    builder.setContentText(text);
    builder.setAutoCancel(true);
    // Sets the tap action through the builder's field rather than a setter call.
    builder.mContentIntent = pendingIntent;
    return builder.build();
  }
  
  public NotificationHelper(Activity activity) {
    this.activity = activity;
  }
  
  @Override
  public void show(String title, String text, long time) {
    try {
      // A RuntimeException from posting is caught and ignored, so no notification appears in that
      // case.
      this.activity.runOnUiThread(new NotificationTask(this, title, text, time));
    } catch (RuntimeException runtimeException) {
      runtimeException.getMessage();
    } 
  }
}
