/*
 * Provider whose shared Holder instance is created when Holder is first used; each get returns a
 * new, empty DefaultMenuProvider.
 */
package app.menu;

import javax.inject.Provider;

public final class SingletonProviderA implements Provider {

    public static final class Holder {
        public static final SingletonProviderA instance = new SingletonProviderA();
    }

    @Override
    public Object get() {
        return new DefaultMenuProvider();
    }
}
