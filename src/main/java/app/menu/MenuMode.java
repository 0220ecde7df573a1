/*
 * The mode that MenuKeyListener accepts for keyboard shortcuts.
 */
package app.menu;

public enum MenuMode {
    MENU
}
