/*
 * Returns the factory's normal button style for kind 0 and its highlight style for any other kind.
 * The field is reread on each call.
 */
package app.widgets;

import suppliers.ValueSupplier;

public final class StyleSupplier implements ValueSupplier {

  public final int kind;

  public final WidgetFactory factory;

  public StyleSupplier(final WidgetFactory factory, final int kind) {
    this.kind = kind;
    this.factory = factory;
  }

  @Override
  public final Object get() {
    switch (this.kind) {
      case 0: return this.factory.buttonStyle;
      default: return this.factory.highlightButtonStyle;
    }
  }
}
