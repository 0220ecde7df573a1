/*
 * One class serves two roles, picked by which method is called rather than by kind. accept treats
 * owner as an Actor, and get treats it as a WidgetFactory, so a mismatched owner throws
 * ClassCastException.
 */
package support;

import app.actions.FocusStage;
import app.callback.Callback;
import app.widgets.WidgetFactory;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

import suppliers.ValueSupplier;

/**
 * Two widget callbacks by kind: 11 makes an actor focusable once a stage is set (owner is the
 * actor); 10 supplies the colour of a plain text button, the theme's checked colour (owner is the
 * WidgetFactory).
 */
public final class WidgetCallback implements Callback<Stage>, ValueSupplier<Integer> {
  public final Object owner;
  public final int kind;

  public WidgetCallback(final Object owner, final int kind) {
    this.owner = owner;
    this.kind = kind;
  }

  @Override
  public void accept(final Stage stage) {
    // A stage that is not a FocusStage, including null, is ignored.
    if (stage instanceof FocusStage) {
      ((FocusStage) stage).addFocusable((Actor) owner);
    }
  }

  @Override
  public Integer get() {
    // Reads the theme at call time, so a theme change shows up on the next get.
    return ((WidgetFactory) owner).theme.colors.checked().color;
  }
}
