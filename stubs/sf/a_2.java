// Stand-in for kotlinx.coroutines' Play services bridge under its shortened name: c runs a task's
// listener on the calling thread.
package sf;

import java.util.concurrent.Executor;

public final class a_2 {
    public static final Executor c = Runnable::run;

    private a_2() {
    }
}
