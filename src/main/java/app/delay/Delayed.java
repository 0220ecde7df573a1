/*
 * Holds a value and a step count in final fields; it does no counting itself.
 */
package app.delay;

/** A value held back for a number of steps (LoaderProvider: the load parameters and 7). */
public final class Delayed {
    public final Object value;
    public final int steps;

    public Delayed(Object value, int steps) {
        this.value = value;
        this.steps = steps;
    }
}
