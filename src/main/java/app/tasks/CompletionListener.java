/*
 * Listens for a Play services Task to finish and writes one debug line through the preferences'
 * logger. Only success or failure is reported; the task's result or exception is never read.
 */
package app.tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.prefs.RemoteConfigPreferences;

/**
 * Hears the end of the remote-config fetch and logs whether it succeeded (kind 1).
 */
public final class CompletionListener implements OnCompleteListener<Void> {
  public final RemoteConfigPreferences preferences;
  public final int kind;

  public CompletionListener(RemoteConfigPreferences preferences, int kind) {
    this.preferences = preferences;
    this.kind = kind;
  }

  @Override
  public void onComplete(Task<Void> task) {
    preferences.logger.debug("Remote config fetch " + (task.isSuccessful() ? "succeeded" : "failed"));
  }
}
