// Stand-in for a Play services task as a Kotlin await reads it (app.billing.Row.awaitTask): done,
// cancelled, its result or exception, and listeners told when it is done.
package app.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class TaskResult<T> {
    public boolean complete;
    public boolean canceled;
    public T result;
    public Exception exception;
    private final List<Runnable> waiting = new ArrayList<>();

    public interface Listener<T> {
        void onComplete(TaskResult<T> task);
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isCanceled() {
        return canceled;
    }

    public synchronized T getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    /** Finishes the task and tells the listeners that wait for it. */
    public void setResult(T result, Exception exception) {
        List<Runnable> calls;
        synchronized (this) {
            this.result = result;
            this.exception = exception;
            complete = true;
            calls = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable call : calls) {
            call.run();
        }
    }

    public void addOnCompleteListener(Executor executor, Listener<T> listener) {
        Runnable call = () -> executor.execute(() -> listener.onComplete(this));
        synchronized (this) {
            if (!complete) {
                waiting.add(call);
                return;
            }
        }
        call.run();
    }
}
