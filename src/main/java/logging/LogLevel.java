/*
 * The constants are ordered by severity, and LogWriter compares them by that order, so the order
 * must stay.
 */
package logging;

public enum LogLevel {
  DEBUG, INFO, WARN, ERROR
}
