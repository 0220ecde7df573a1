// Stand-in for kotlinx.coroutines' Play services bridge under its shortened name: resumes the
// continuation with the finished task's result, exception or cancellation.
package sf;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;
import kf.i_2;

public final class b_2<T> implements OnCompleteListener<T> {
    public final i_2<T> continuation;

    public b_2(i_2<T> continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onComplete(Task<T> task) {
        Exception exception = task.getException();
        if (exception != null) {
            continuation.resumeWithException(exception);
        } else if (task.isCanceled()) {
            // A cancelled task resumes with an exception here, while the kotlinx listener cancels
            // the continuation instead.
            continuation.resumeWithException(new CancellationException("Task " + task + " was cancelled normally."));
        } else {
            continuation.resume(task.getResult());
        }
    }
}
