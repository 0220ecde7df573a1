package app.menu2;

/**
 * Shared through Holder.instance, but every get() builds a new SettingsMenuProvider.
 */
public final class SingletonProviderB implements qe.a_2 {

    public static final class Holder {
        public static final SingletonProviderB instance = new SingletonProviderB();
    }

    @Override
    public Object get() {
        return new SettingsMenuProvider();
    }
}
