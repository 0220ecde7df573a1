/*
 * Serves only as a namespace: the private constructor prevents instances, and Params carries no
 * fields.
 */
package app.loads;

/** What the loader binding loads: LoaderProvider fetches its Params and hands them to a Delayed. */
public final class Loads {
    private Loads() {
    }

    /** The load parameters bound in the graph. */
    public static final class Params {
    }
}
