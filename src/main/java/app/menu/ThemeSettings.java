package app.menu;

/**
 * The module that provides the coin wallet (ModuleProviderSwitch); no state of its own.
 */
public class ThemeSettings {
}
