// Stand-in for an obfuscated games SDK internal: the work AdsDispatchTask kind 5 queues (a
// controller, the game's metadata and a kind); nothing in the project runs it.
package z;

public final class DeferredCall implements Runnable {
    public final Object owner;
    public final Object value;
    public final int kind;

    public DeferredCall(Object owner, Object value, int kind) {
        this.owner = owner;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
