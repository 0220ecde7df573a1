/*
 * Schedules a one-shot alarm that broadcasts a freshly built notification to
 * MyNotificationPublisher at the given time. run builds an explicit intent that carries the
 * notification and its id, wraps it in a broadcast PendingIntent, and hands that to the alarm
 * service.
 */
package launcher;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.rensalix.MyNotificationPublisher;

/**
 * NotificationHelper.show's work on the UI thread: builds the notification and has the alarm
 * service hand it to MyNotificationPublisher (extras "notification" and "notification-id") at the
 * given time, in wall-clock milliseconds.
 */
public final class NotificationTask implements Runnable {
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
    Intent intent = new Intent(this.helper.activity, MyNotificationPublisher.class);
    intent.putExtra("notification-id", MyNotificationPublisher.defaultNotificationId);
    intent.putExtra("notification", this.helper.buildNotification(this.title, this.text));
    // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse the same PendingIntent with
    // its extras replaced, so a new schedule replaces the pending alarm instead of adding a second
    // one; FLAG_IMMUTABLE keeps the receiver from altering the intent.
    PendingIntent broadcast = PendingIntent.getBroadcast(this.helper.activity, 0, intent,
        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    AlarmManager alarms = (AlarmManager) this.helper.activity.getSystemService(Context.ALARM_SERVICE);
    // RTC_WAKEUP reads time as wall-clock milliseconds and wakes a sleeping device, and set lets
    // the system deliver the alarm late when it batches alarms.
    alarms.set(AlarmManager.RTC_WAKEUP, this.time, broadcast);
  }
}
