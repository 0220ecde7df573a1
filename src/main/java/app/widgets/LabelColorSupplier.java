/*
 * Returns, by kind, the theme's disabled color (0), the normal color tinted by 10 (1), or, for any
 * other kind, the factory's normal button style. Each value is reread on every call.
 */
package app.widgets;

import suppliers.ValueSupplier;

import tint.ColorTint;

public final class LabelColorSupplier implements ValueSupplier {

  public final int kind;

  public final WidgetFactory factory;

  public LabelColorSupplier(final WidgetFactory factory, final int kind) {
    this.kind = kind;
    this.factory = factory;
  }

  @Override
  public final Object get() {
    switch (this.kind) {
      case 0: return this.factory.theme.colors.disabled().color;
      case 1: return ColorTint.tint(this.factory.theme.colors.normal().color, 10.0f);
      default: return this.factory.buttonStyle;
    }
  }
}
