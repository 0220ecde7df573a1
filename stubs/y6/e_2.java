// Stand-in for a Play Core internal under its shortened package: b runs a task's listeners on the
// calling thread.
package y6;

import java.util.concurrent.Executor;

public final class e_2 {
    public static final Executor b = Runnable::run;

    private e_2() {
    }
}
