/*
 * A value holder; its second constructor also derives a time range in milliseconds.
 */
package limits;

/**
 * A module of the component that carries one number (the launcher passes 14).
 */
public class Limits {

    public final int value;
    public final timing.TimeBounds bounds;

    public Limits(int value) {
        this.value = value;
        // bounds stays null here, so readers must check it.
        this.bounds = null;
    }

    /** Search time: at most seconds, at least a parts-th of that. */
    public Limits(int seconds, int parts) {
        this.value = seconds;
        // E.g. 10 seconds in 4 parts gives 2500 to 10000 ms; integer division drops any remainder,
        // and parts of 0 throws ArithmeticException.
        this.bounds = new timing.TimeBounds(seconds * 1000 / parts, seconds * 1000);
    }
}
