/*
 * Holds a single Delayed, fixed at construction; the class has no behaviour of its own.
 */
package app.loading;

import app.delay.Delayed;

/** The loader that LoaderProvider builds around its delayed load parameters. */
public final class Loader {
    public final Delayed delayed;

    public Loader(Delayed delayed) {
        this.delayed = delayed;
    }
}
