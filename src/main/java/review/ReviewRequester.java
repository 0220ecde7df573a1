/*
 * Bundles the logger, activity, settings and callback that the fallback review dialog is built
 * from.
 */
package review;

import android.app.Activity;
import android.content.SharedPreferences;

import logging.Logger;

/** Asks for a review; ScreenDispatchTask's default case shows the fallback dialog. */
public final class ReviewRequester {
  /**
   * ScreenDispatchTask casts this to LogWriter inside its try block, so a logger of any other type
   * makes the dialog silently not show.
   */
  public final Logger logger;
  public final Activity context;
  public final SharedPreferences settings;
  public final Runnable callback;

  public ReviewRequester(Logger logger, Activity context, SharedPreferences settings, Runnable callback) {
    this.logger = logger;
    this.context = context;
    this.settings = settings;
    this.callback = callback;
  }
}
