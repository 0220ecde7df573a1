/*
 * Checks that a notification scheduled through NotificationHelper reaches the notification
 * manager. show registers an alarm a minute ahead; the test takes that alarm's broadcast intent
 * from Robolectric and hands it to MyNotificationPublisher itself, then reads the posted
 * notification. The channel is looked up with the package name as its id.
 */
package launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.rensalix.MyNotificationPublisher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationPublishTest {
  @Test
  public void aScheduledNotificationIsPublishedOnTheAppsChannel() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    // Robolectric records the alarm but does not fire it, so the receiver is called by hand below.
    new NotificationHelper(activity).show("Your move", "The challenge waits", System.currentTimeMillis() + 60_000L);

    AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
    ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
    assertNotNull(alarm);
    // The saved intent is the one the alarm's PendingIntent wraps, so passing it to onReceive runs
    // the same path the alarm would.
    Intent broadcast = shadowOf(alarm.operation).getSavedIntent();
    new MyNotificationPublisher().onReceive(activity, broadcast);

    NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
    assertEquals(1, shadowOf(notifications).size());
    assertEquals("Your move", shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentTitle());
    assertEquals("Antichess", notifications.getNotificationChannel(activity.getPackageName()).getName());
  }
}
