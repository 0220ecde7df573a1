// Stand-in for a Play Core task under its shortened package: its state under a lock (completed,
// result, exception) and the listeners (delegate) told once it has finished.
package y6;

import java.util.ArrayList;
import java.util.List;

public class ReviewTask<T> {
    public final Object lock = new Object();
    public boolean completed;
    public T result;
    public Exception exception;
    public final Listeners<T> delegate = new Listeners<>();

    public interface Listener<T> {
        void onComplete(ReviewTask<T> task);
    }

    /** The listeners waiting for the task. */
    public static final class Listeners<T> {
        private final List<Listener<T>> waiting = new ArrayList<>();

        public synchronized void addOnCompleteListener(Listener<T> listener) {
            waiting.add(listener);
        }

        synchronized List<Listener<T>> take() {
            List<Listener<T>> taken = new ArrayList<>(waiting);
            waiting.clear();
            return taken;
        }
    }

    public boolean isSuccessful() {
        synchronized (lock) {
            return completed && exception == null;
        }
    }

    public T getResult() {
        synchronized (lock) {
            return result;
        }
    }

    /** Tells the waiting listeners, once the task has finished. */
    public void ensureStarted() {
        synchronized (lock) {
            if (!completed) {
                return;
            }
        }
        for (Listener<T> listener : delegate.take()) {
            listener.onComplete(this);
        }
    }

    /** Finishes the task with a result or an exception and tells the waiting listeners. */
    public void finish(T result, Exception exception) {
        synchronized (lock) {
            this.result = result;
            this.exception = exception;
            completed = true;
        }
        ensureStarted();
    }
}
