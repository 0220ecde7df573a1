// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (Firebase is not served here).
// There is no server: a fetch succeeds with nothing new, and every key (getValue) reads as a static
// value, the source that tells the caller to use its own default.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public class FirebaseRemoteConfig {

    /** Runs the config's background work; here on the calling thread. */
    public final Executor c = Runnable::run;

    /** The settings last applied (z8.k0_2). */
    public FirebaseRemoteConfigSettings settings;

    public Task<Void> fetch(long minimumFetchIntervalSeconds) {
        // Completes at once without contacting a server, where Firebase fetches from the Remote
        // Config backend.
        return Task.succeeded(null);
    }

    public FirebaseRemoteConfigValue getValue(String key) {
        return new o9.i_2("", o9.i_2.SOURCE_STATIC);
    }
}
