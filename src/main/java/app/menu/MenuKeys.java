package app.menu;

/** The menu key bindings that ActivityProviderSwitch index 1 passes through. */
public final class MenuKeys {
}
