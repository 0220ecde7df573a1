// Stand-in for a Firebase internal: the default config values that app.billing.Row reads.
package app.config;

public final class ConfigDefaults {
    public static final ConfigValues VALUES = new ConfigValues();

    private ConfigDefaults() {
    }
}
