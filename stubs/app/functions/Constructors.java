// Stand-in for a library internal: the shared do-nothing task that app.billing.Row.createExecutor
// hands to its executor.
package app.functions;

public final class Constructors {
    public static final Runnable iterator = () -> {
    };

    private Constructors() {
    }
}
