package app.reporting;

/**
 * The error reporter, as the default module provides it.
 */
public interface Reporter {
}
