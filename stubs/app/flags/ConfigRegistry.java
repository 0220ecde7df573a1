// Stand-in for a Firebase internal: the registry whose config provider app.billing.Row hands out;
// no provider is registered here.
package app.flags;

public final class ConfigRegistry {
    public static final ConfigRegistry INSTANCE = new ConfigRegistry();

    public Object provider;

    public ConfigRegistry get() {
        return this;
    }

    public Object getProvider() {
        return provider;
    }
}
