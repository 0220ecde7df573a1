/*
 * Runs as a widget's click callback. It reads the button's disabled state at click time, so
 * disabling a button later stops its clicks without rebuilding the handler.
 */
package clicks;

import app.events.UiClickEvent;
import app.widgets.WidgetFactory;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;

/**
 * A widget's click: a disabled button ignores it; otherwise the click is announced on the event
 * bus (the click sound) and the action runs. Kind 6 is a text button, 7 an image button.
 */
public final class ClickHandler implements Runnable {
  public final WidgetFactory factory;
  public final Actor actor;
  public final Runnable action;
  public final int kind;

  public ClickHandler(final WidgetFactory factory, final Actor actor, final Runnable action, final int kind) {
    this.factory = factory;
    this.actor = actor;
    this.action = action;
    this.kind = kind;
  }

  @Override
  public void run() {
    if (actor instanceof Button && ((Button) actor).isDisabled()) {
      return;
    }
    // The click event goes out before the action, and goes out even when action is null.
    factory.stateBus.dispatch(new UiClickEvent());
    if (action != null) {
      action.run();
    }
  }
}
