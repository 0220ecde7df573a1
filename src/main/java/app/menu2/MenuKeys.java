package app.menu2;

/** The menu key bindings that ActivityProviderSwitch index 1 passes through. */
public final class MenuKeys {
}
