// Stand-in for com.google.android.gms.tasks.Tasks (Play services are not served here):
// call(executor, callable) runs the callable on the executor and waits for its result.
package com.google.android.gms.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

public final class Tasks {
    private Tasks() {
    }

    public static <T> Task<T> call(Executor executor, Callable<T> callable) {
        FutureTask<T> future = new FutureTask<>(callable);
        executor.execute(future);
        try {
            // Blocks here, while Play services returns a pending task at once.
            return Task.succeeded(future.get());
        } catch (Exception e) {
            return Task.failed(e);
        }
    }
}
