// Stand-in for Play services' Tasks under the shortened name the code uses, p6.l_2 (Play services are
// not served here): c(executor, callable) runs the callable on the executor and waits for its result.
package p6;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

public final class l_2 {
    private l_2() {
    }

    public static <T> Task<T> c(Executor executor, Callable<T> callable) {
        FutureTask<T> future = new FutureTask<>(callable);
        executor.execute(future);
        try {
            return Task.succeeded(future.get());
        } catch (Exception e) {
            return Task.failed(e);
        }
    }
}
