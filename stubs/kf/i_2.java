// Stand-in for kotlinx.coroutines' cancellable continuation under its shortened name: r readies
// it, q answers the value it was resumed with, or SUSPENDED while it waits.
package kf;

public final class i_2<T> {
    public static final Object SUSPENDED = new Object();

    public final Object delegate;
    public final int mode;
    private boolean resumed;
    private Object value;
    private Throwable failure;

    public i_2(Object delegate, int mode) {
        this.delegate = delegate;
        this.mode = mode;
    }

    public void r() {
    }

    public synchronized void resume(Object value) {
        resumed = true;
        this.value = value;
    }

    public synchronized void resumeWithException(Throwable failure) {
        resumed = true;
        this.failure = failure;
    }

    public synchronized Object q() throws Throwable {
        if (failure != null) {
            throw failure;
        }
        return resumed ? value : SUSPENDED;
    }
}
