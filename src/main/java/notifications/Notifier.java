/*
 * Callers give an absolute wall-clock time, not a delay from now.
 */
package notifications;

/**
 * Shows a notification with a title and a text at a time, in wall-clock milliseconds.
 */
public interface Notifier {
  void show(String title, String text, long time);
}
