package app.menu2;

/**
 * MENU is the only mode, and MenuKeyListener rejects any other.
 */
public enum MenuMode {
    MENU
}
