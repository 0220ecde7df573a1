// Stand-in for the Remote Config job under the shortened name the code uses, z8.k0_2 (Firebase is not
// served here): a Callable that applies the settings to the config.
package z8;

import java.util.concurrent.Callable;

import n9.d_2;
import n9.i_2;

public final class k0_2 implements Callable<Void> {

    private final d_2 config;
    private final i_2 settings;

    public k0_2(d_2 config, i_2 settings, int kind) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.settings = settings;
        return null;
    }
}
