package app.timeout;

/**
 * The module that provides the clock and the game options.
 */
public interface TimeoutModule {
}
