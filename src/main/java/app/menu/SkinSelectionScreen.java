/*
 * Keeps the theme list whose skins are offered.
 */
package app.menu;

/**
 * The widget skins on offer; the theme hub links to their chooser only when there is more than
 * one.
 */
public class SkinSelectionScreen {
  public final ThemeList catalog;

  public SkinSelectionScreen(ThemeList catalog) {
    this.catalog = catalog;
  }
}
