// Stand-in for an obfuscated SDK internal: a callback bound to its owner's current tag, which
// AdsDispatchTask kind 7 runs only while the tag still matches; nothing in the project creates one.
package cc;

public final class TaggedCallback {
    public final Owner owner;
    public final Runnable action;

    public TaggedCallback(Owner owner, Runnable action) {
        this.owner = owner;
        this.action = action;
    }

    public void execute() {
        action.run();
    }

    /** What the callback is bound to, with its current tag. */
    public interface Owner {
        String getTag();
    }
}
