/*
 * Returns a style or a color from the factory, chosen by kind: 0 the disabled button style, 1 the
 * disabled theme color, 2 the highlight color tinted by 30, and any other kind the normal button
 * style. Each call rereads the factory.
 */
package app.widgets;

import suppliers.ValueSupplier;

import tint.ColorTint;

public final class ButtonColorSupplier implements ValueSupplier {

  public final int kind;

  public final WidgetFactory factory;

  public ButtonColorSupplier(final WidgetFactory factory, final int kind) {
    this.kind = kind;
    this.factory = factory;
  }

  @Override
  public final Object get() {
    switch (this.kind) {
      case 0: return this.factory.disabledButtonStyle;
      case 1: return this.factory.theme.colors.disabled().color;
      case 2: return ColorTint.tint(this.factory.theme.colors.highlight().color, 30.0f);
      default: return this.factory.buttonStyle;
    }
  }
}
