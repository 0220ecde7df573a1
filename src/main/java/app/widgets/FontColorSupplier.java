/*
 * Returns a value chosen by kind: 0 the theme's label color, 2 the factory's checked button style,
 * and 1 or any other kind the normal theme color tinted by 10. Each value is read fresh from the
 * factory on every call.
 */
package app.widgets;

import suppliers.ValueSupplier;

import tint.ColorTint;

public final class FontColorSupplier implements ValueSupplier {

  public final int kind;

  public final WidgetFactory factory;

  public FontColorSupplier(final WidgetFactory factory, final int kind) {
    this.kind = kind;
    this.factory = factory;
  }

  @Override
  public final Object get() {
    switch (this.kind) {
      case 0:
        return this.factory.theme.colors.label().normalColor();
      case 1:
        return ColorTint.tint(this.factory.theme.colors.normal().color, 10.0f);
      case 2:
        return this.factory.checkedButtonStyle;
      default: return ColorTint.tint(this.factory.theme.colors.normal().color, 10.0f);
    }
  }
}
