/*
 * A mutable holder whose level starts at DEBUG, so everything is logged until the level is
 * changed.
 */
package logging;

/**
 * The logging level that every logger reads; the DI graph sets it (ModuleProviderSwitch).
 */
public final class LogConfig {
  public LogLevel level = LogLevel.DEBUG;
}
