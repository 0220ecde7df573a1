package launcher;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;

import com.rensalix.AndroidLauncher;
import com.rensalix.MyNotificationPublisher;

import notifications.Notifier;

import w.r_2;

public class NotificationHelper implements Notifier {
  public final Activity activity;
  
  public final Notification buildNotification(String title, String text) {
    Intent intent = new Intent(this.activity, AndroidLauncher.class);
    intent.setData(Uri.parse("/notifopen/currentchallenge"));
    PendingIntent pendingIntent = PendingIntent.getActivity(this.activity, 0, intent,
        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    r_2 builder = new r_2(this.activity, this.activity.getPackageName());
    builder.e(title);
    builder.d(text);
    builder.c(true);
    builder.g = pendingIntent;
    return builder.a();
  }
  
  public NotificationHelper(Activity activity) {
    this.activity = activity;
  }
  
  @Override
  public void show(String title, String text, long time) {
    try {
      // The notification is built and posted on the UI thread. A RuntimeException from posting is
      // swallowed, so show never throws it.
      this.activity.runOnUiThread(new NotificationTask(this, title, text, time));
    } catch (RuntimeException runtimeException) {
      runtimeException.getMessage();
    } 
  }

  /**
   * Builds the notification and schedules its broadcast to MyNotificationPublisher, which
   * publishes it once the delay (time, in milliseconds) has passed.
   */
  public static final class NotificationTask implements Runnable {
    public final NotificationHelper helper;
    public final String title;
    public final String text;
    public final long time;

    public NotificationTask(NotificationHelper helper, String title, String text, long time) {
      this.helper = helper;
      this.title = title;
      this.text = text;
      this.time = time;
    }

    @Override
    public void run() {
      Notification notification = helper.buildNotification(title, text);
      Intent intent = new Intent(helper.activity, MyNotificationPublisher.class);
      intent.putExtra("notification-id", MyNotificationPublisher.defaultNotificationId);
      intent.putExtra("notification", notification);
      PendingIntent broadcast = PendingIntent.getBroadcast(helper.activity, 0, intent,
          PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
      AlarmManager alarms = (AlarmManager) helper.activity.getSystemService(Context.ALARM_SERVICE);
      alarms.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + time, broadcast);
    }
  }
}
