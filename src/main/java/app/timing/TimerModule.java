package app.timing;

/**
 * The module that provides the scheduler and the log configuration.
 */
public interface TimerModule {
}
