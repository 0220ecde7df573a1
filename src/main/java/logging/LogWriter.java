/*
 * Each method checks the shared config's level, formats the message and passes it to the matching
 * android.util.Log call under this writer's tag.
 */
package logging;

import android.util.Log;

/**
 * The logger that {@link LogWriterFactory} hands out: writes through android.util.Log under the
 * class's simple name, skipping messages below the configured level.
 */
public final class LogWriter implements Logger {
  public final String tag;
  public final LogConfig config;

  public LogWriter(String tag, LogConfig config) {
    this.tag = tag;
    this.config = config;
  }

  @Override
  public void debug(String message, Object... args) {
    if (enabled(LogLevel.DEBUG))
      Log.d(tag, format(message, args));
  }

  @Override
  public void info(String message, Object... args) {
    if (enabled(LogLevel.INFO))
      Log.i(tag, format(message, args));
  }

  @Override
  public void warn(String message, Object... args) {
    if (enabled(LogLevel.WARN))
      Log.w(tag, format(message, args));
  }

  @Override
  public void error(String message, Object... args) {
    if (enabled(LogLevel.ERROR))
      Log.e(tag, format(message, args));
  }

  @Override
  public void write(String message, Object... args) {
    // write and log both map to debug, so they are dropped at any configured level above DEBUG.
    debug(message, args);
  }

  @Override
  public void log(String message, Object... args) {
    debug(message, args);
  }

  public boolean enabled(LogLevel level) {
    // A level passes when it is at or above the configured one; e.g. with WARN configured, INFO is
    // dropped and ERROR passes. The config is read on every call, so a change takes effect at
    // once.
    return level.compareTo(config.level) >= 0;
  }

  public static String format(String message, Object... args) {
    // With no arguments the message is used as is, so a literal % cannot break it, and a null
    // message becomes "null"; with arguments, a bad format string throws IllegalFormatException.
    return args == null || args.length == 0 ? String.valueOf(message) : String.format(message, args);
  }
}
