package app.injection;

/**
 * The menu's items, as the activity module provides them.
 */
public interface MenuItems {
}
