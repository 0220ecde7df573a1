/*
 * Provider whose shared Holder instance is created when Holder is first used; each get returns a
 * new SettingsMenuProvider.
 */
package app.menu;

import javax.inject.Provider;

public final class SingletonProviderB implements Provider {

    public static final class Holder {
        public static final SingletonProviderB instance = new SingletonProviderB();
    }

    @Override
    public Object get() {
        return new SettingsMenuProvider();
    }
}
