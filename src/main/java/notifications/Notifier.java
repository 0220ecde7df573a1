package notifications;

/**
 * Shows a notification with a title and a text after a delay in milliseconds.
 */
public interface Notifier {
  void show(String title, String text, long time);
}
