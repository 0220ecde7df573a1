// Stand-in for a Firebase internal: a set of config values (app.billing.Row reads the defaults).
package app.config;

public final class ConfigValues {
}
