/*
 * Bundles the platform objects the game is given: the log writer factory, the locale, the
 * analytics logger, the Android activity and one text. All are set in the constructor and held in
 * immutable fields.
 */
package app.platform;

import android.app.Activity;
import app.analytics.AnalyticsLogger;
import java.util.Locale;
import logging.LogWriterFactory;

/**
 * What the platform offers the game: its logger, locale, analytics, activity and a text.
 */
public class PlatformServices {
  public final LogWriterFactory loggerFactory;
  public final Locale locale;
  public final AnalyticsLogger analyticsLogger;
  public final Activity activity;
  public final String text;

  public PlatformServices(LogWriterFactory loggerFactory, Locale locale, AnalyticsLogger analyticsLogger,
      Activity activity, String text) {
    this.loggerFactory = loggerFactory;
    this.locale = locale;
    this.analyticsLogger = analyticsLogger;
    this.activity = activity;
    this.text = text;
  }
}
