// Stand-in for the Remote Config job under the shortened name the code uses, z8.k0_2 (Firebase is not
// served here): a Callable that applies the settings to the config.
package z8;

import java.util.concurrent.Callable;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public final class k0_2 implements Callable<Void> {

    private final FirebaseRemoteConfig config;
    private final FirebaseRemoteConfigSettings settings;

    public k0_2(FirebaseRemoteConfig config, FirebaseRemoteConfigSettings settings, int kind) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        // Only assigns a field; Firebase persists settings in its metadata storage.
        config.settings = settings;
        return null;
    }
}
