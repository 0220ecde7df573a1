// Stand-in for kotlinx.coroutines' Play services bridge under its shortened name: resumes the
// continuation with the finished task's result, exception or cancellation.
package sf;

import app.tasks.TaskResult;
import java.util.concurrent.CancellationException;
import kf.i_2;

public final class b_2<T> implements TaskResult.Listener<T> {
    public final i_2<T> continuation;

    public b_2(i_2<T> continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onComplete(TaskResult<T> task) {
        Exception exception = task.getException();
        if (exception != null) {
            continuation.resumeWithException(exception);
        } else if (task.isCanceled()) {
            continuation.resumeWithException(new CancellationException("Task " + task + " was cancelled normally."));
        } else {
            continuation.resume(task.getResult());
        }
    }
}
