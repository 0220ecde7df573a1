/*
 * Progress source reporting a float value and whether it is enabled.
 */
package app.actions;

public interface Progress {
    float getProgress();
    boolean isEnabled();
}
