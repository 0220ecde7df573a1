/*
 * Keeps the current ThemeColors in a public, mutable field, so the theme is changed by assigning a
 * new set.
 */
package theme;

/**
 * The widget colours in use. The default theme: blue buttons with white text, amber highlighted
 * buttons with dark text, grey for disabled, green for checked, light labels on dark backgrounds.
 */
public final class Theme {
  public ThemeColors colors;

  public Theme(final ThemeColors colors) {
    this.colors = colors;
  }

  public Theme() {
    // Shades go in ThemeColors' order: normal, highlight, disabled, checked and label, then the
    // accent. Each Shade lists the widget colour, then the normal and checked text colours.
    this(new ThemeColors(
        new ThemeColors.Shade(0x3c6490ff, 0xffffffff, 0xffffffff),
        new ThemeColors.Shade(0xc08020ff, 0x202020ff, 0x202020ff),
        new ThemeColors.Shade(0x606060ff, 0xd0d0d0ff, 0xd0d0d0ff),
        new ThemeColors.Shade(0x2c7a2cff, 0xffffffff, 0xf0d060ff),
        new ThemeColors.Shade(0x303030ff, 0xf0f0f0ff, 0xf0f0f0ff),
        Palette.accent));
  }
}
