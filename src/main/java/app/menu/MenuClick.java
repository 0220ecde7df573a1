/*
 * A single-method callback, so a lambda can serve as a menu-bar click listener.
 */
package app.menu;

/**
 * Hears a click on a menu-bar item.
 */
public interface MenuClick {
    void onClick(MenuItem item);
}
