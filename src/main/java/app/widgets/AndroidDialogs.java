package app.widgets;

import android.app.Activity;

/**
 * The Android dialogs, shown over the game by its activity.
 */
public class AndroidDialogs {
  public final Activity activity;

  public AndroidDialogs(Activity activity) {
    this.activity = activity;
  }
}
