/*
 * Six methods with the same varargs signature; each implementation chooses the level that each of
 * them maps to.
 */
package logging;

/**
 * A logger for one class. The message is a format string when arguments are given.
 */
public interface Logger {

  void debug(String message, Object... args);

  void info(String message, Object... args);

  void warn(String message, Object... args);

  void error(String message, Object... args);

  void write(String message, Object... args);

  void log(String message, Object... args);
}
