/*
 * Builds an AlertDialog titled with the app's name, with OK and Cancel buttons; the caller must
 * show it.
 */
package app.widgets;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;

import com.rensalix.antichess.R;

/**
 * The fallback review dialog: under the app's name, OK runs the callback (which opens the review)
 * and remembers in the settings that it was asked.
 */
public final class ReviewDialogs {
  private ReviewDialogs() {
  }

  public static AlertDialog create(Activity context, SharedPreferences settings, Runnable callback) {
    return new AlertDialog.Builder(context)
        .setTitle(R.string.app_name)
        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
          // The flag is written before the callback runs, so it is set even if the callback
          // throws; apply saves it in the background. Cancel, with no listener, only dismisses and
          // leaves the flag unchanged.
          settings.edit().putBoolean("review_asked", true).apply();
          callback.run();
        })
        .setNegativeButton(android.R.string.cancel, null)
        .create();
  }
}
