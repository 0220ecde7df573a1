package app.menu;

/**
 * A menu, as the DI module names it.
 */
public final class Menu {

  /** The settings a menu is built with. */
  public static class Config {
  }
}
