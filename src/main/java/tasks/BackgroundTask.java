package tasks;

/** Work that androidx.activity.e_2 kind 2 performs. */
public interface BackgroundTask {
  void perform();
}
