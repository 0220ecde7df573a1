/*
 * Reapplies a style and a font color to the widget behind an actor handle each time it runs.
 * WidgetFactory subscribes one of these for each button it builds. Both suppliers are queried
 * again on every run, so changes to the shared styles or the theme since the button was built take
 * effect. When the handle yields null, the run does nothing.
 */
package app.widgets;

import colors.ColorUtils;

import com.badlogic.gdx.scenes.scene2d.ui.Button;

import controls.ImageButtonWidget;
import controls.TextButtonWidget;

import handles.ActorHandle;

import suppliers.ValueSupplier;

public final class ButtonStyler implements Runnable {

  public final ActorHandle handle;

  public final ValueSupplier styleSupplier;

  public final ValueSupplier colorSupplier;

  public final int kind;

  public ButtonStyler(
      final ActorHandle handle,
      final ValueSupplier styleSupplier,
      final ValueSupplier colorSupplier,
      final int kind) {
    this.kind = kind;
    this.handle = handle;
    this.styleSupplier = styleSupplier;
    this.colorSupplier = colorSupplier;
  }

  @Override
  public final void run() {
    // kind 0 restyles a text button, any other kind an image button
    switch (kind) {
      case 0: {
        final TextButtonWidget button = (TextButtonWidget) this.handle.value();
        if (button != null) {
          // The style supplier must return a Button.ButtonStyle and the color supplier an Integer,
          // or the casts throw. A null color makes intValue throw after the style is already set.
          button.setStyle((Button.ButtonStyle) this.styleSupplier.get());
          button.setColor(ColorUtils.toColor(((Integer) this.colorSupplier.get()).intValue()));
        }
        return;
      }
      default: {
        final ImageButtonWidget widget = (ImageButtonWidget) this.handle.value();
        if (widget != null) {
          widget.setStyle((Button.ButtonStyle) this.styleSupplier.get());
          widget.setColor(ColorUtils.toColor(((Integer) this.colorSupplier.get()).intValue()));
        }
        return;
      }
    }
  }
}
