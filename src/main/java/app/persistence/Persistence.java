package app.persistence;

/**
 * Saved state on the device, as the activity module provides it.
 */
public interface Persistence {
}
