// Stand-in for a Play Core listener under its shortened package: on a successful task, releases
// the holder's latch on the executor.
package y6;

import app.concurrent.ValueHolder;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

public final class SuccessListener<T> implements ReviewTask.Listener<T> {
    public final Executor executor;
    public final ValueHolder holder;

    public SuccessListener(Executor executor, ValueHolder holder) {
        this.executor = executor;
        this.holder = holder;
    }

    @Override
    public void onComplete(ReviewTask<T> task) {
        if (task.isSuccessful()) {
            executor.execute(((CountDownLatch) holder.latch)::countDown);
        }
    }
}
