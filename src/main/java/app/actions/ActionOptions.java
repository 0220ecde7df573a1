/*
 * Immutable holder of three public final settings: an enabled flag, an integer size and a
 * repeating flag.
 */
package app.actions;

public final class ActionOptions {

    public final boolean enabled;
    public final int size;
    public final boolean repeating;

    public ActionOptions(final boolean enabled, final int size, final boolean repeating) {
        this.enabled = enabled;
        this.size = size;
        this.repeating = repeating;
    }
}
