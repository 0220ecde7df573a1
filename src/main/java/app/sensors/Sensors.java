package app.sensors;

/**
 * The device's sensors, as the activity module provides them.
 */
public interface Sensors {
}
