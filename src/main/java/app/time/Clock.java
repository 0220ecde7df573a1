package app.time;

/**
 * The game's clock, as the timeout module provides it.
 */
public interface Clock {
}
