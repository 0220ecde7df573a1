/*
 * Both focus callbacks do nothing by default; only getNavigationLinks must be implemented.
 */
package app.focus;

/**
 * A widget that keyboard and controller focus can reach.
 */
public interface Selectable {
  NavigationLinks getNavigationLinks();

  default void onFocusGained() {
  }

  default void onFocusLost() {
  }
}
