// Stand-in for FirebaseRemoteConfig under the shortened name the code uses, n9.d_2 (Firebase is not
// served here). There is no server: a fetch (a(seconds)) succeeds with nothing new, and every key
// (b(key)) reads as a static value, the source that tells the caller to use its own default.
package n9;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public class d_2 {

    /** Runs the config's background work; here on the calling thread. */
    public final Executor c = Runnable::run;

    /** The settings last applied (z8.k0_2). */
    public i_2 settings;

    public Task<Void> a(long minimumFetchIntervalSeconds) {
        return Task.succeeded(null);
    }

    public j_2 b(String key) {
        return new o9.i_2("", o9.i_2.SOURCE_STATIC);
    }
}
