// Stand-in for a Firebase internal that app.billing.Row implements: makes the config provider.
package app.config;

public interface ConfigProviderFactory {
    Object createConfigProvider();
}
