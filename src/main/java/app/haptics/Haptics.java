package app.haptics;

/**
 * The device's vibration, as the activity module provides it.
 */
public interface Haptics {
}
