package app.menu;

/**
 * The module that provides the coin wallet (ResourceProviderSwitchB); no state of its own.
 */
public class ThemeSettings {
}
