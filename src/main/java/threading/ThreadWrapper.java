/*
 * Unchanging holder for one thread handle of any type T.
 */
package threading;

/**
 * Holds a thread handle.
 */
public final class ThreadWrapper<T> {

    public final T thread;

    public ThreadWrapper(T thread) {
        this.thread = thread;
    }
}
