/*
 * Serves four injection bindings from one class, and the index picks the branch. Each get() asks
 * the wrapped provider for a value and checks that the module instance is non-null. It then
 * returns the value itself, the same LogConfig after changing it, or a new view factory built
 * around it. The instance and the provider must match the casts of their branch, or get() throws
 * ClassCastException.
 */
package app.injection;

import java.util.Objects;

import javax.inject.Provider;
import logging.LogConfig;
import logging.LogLevel;
import app.menu.CoinWallet;
import app.menu.OnePlayerGameScreenFactory;
import app.menu.ThemeSettings;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import app.timing.TimerModule;
import wiring.DefaultModule;
import wiring.OnePlayerGameScreenViewFactory;

/**
 * Index 0 passes through a Skin, 1 adjusts a LogConfig, 2 wraps a OnePlayerGameScreenFactory, and
 * any other index passes through a CoinWallet. The instance type differs per branch.
 */
public final class ModuleProviderSwitch implements Provider {

    /**
     * Set at construction and never changed, so a given object always takes the same branch.
     */
    public final int index;
    public final Object instance;
    public final Provider provider;

    public ModuleProviderSwitch(Object instance, Provider provider, int index) {
        super();
        this.index = index;
        this.instance = instance;
        this.provider = provider;
    }

    @Override
    public Object get() {
        // No result is kept here, so each get() call reaches the wrapped provider again.
        switch (index) {
            case 0: {
                AppModule module = (AppModule) this.instance;
                Skin skin = (Skin) this.provider.get();
                // The module is only checked, never used; a null instance fails here with a plain
                // NullPointerException.
                Objects.requireNonNull(module);
                // A null Skin is not returned; it throws with the @Provides message instead.
                return Objects.requireNonNull(skin, "Cannot return null from a non-@Nullable @Provides method");
            }
            case 1: {
                TimerModule module = (TimerModule) this.instance;
                LogConfig config = (LogConfig) this.provider.get();
                Objects.requireNonNull(module);
                // Mutates the provided LogConfig in place, overwriting its level with WARN on
                // every call, and returns the same object. A null config throws
                // NullPointerException here, without the @Provides message.
                config.level = LogLevel.WARN;
                return config;
            }
            case 2: {
                DefaultModule module = (DefaultModule) this.instance;
                OnePlayerGameScreenFactory factory = (OnePlayerGameScreenFactory) this.provider.get();
                Objects.requireNonNull(module);
                // factory is checked explicitly because it goes into a new
                // OnePlayerGameScreenViewFactory instead of being returned.
                Objects.requireNonNull(factory);
                // Every get() builds a new OnePlayerGameScreenViewFactory around the freshly
                // provided factory.
                return new OnePlayerGameScreenViewFactory(factory);
            }
            default: {
                // Unlike the other branches, instance here is a ThemeSettings.
                ThemeSettings settings = (ThemeSettings) this.instance;
                CoinWallet wallet = (CoinWallet) this.provider.get();
                Objects.requireNonNull(settings);
                return Objects.requireNonNull(wallet, "Cannot return null from a non-@Nullable @Provides method");
            }
        }
    }

}
