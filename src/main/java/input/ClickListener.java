/*
 * Extends the scene2d click listener so that each completed click runs the given action; a null
 * action makes the click throw.
 */
package input;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

/**
 * A scene2d click listener that runs an action on each click.
 */
public class ClickListener extends com.badlogic.gdx.scenes.scene2d.utils.ClickListener {
  public final Runnable action;

  public ClickListener(final Runnable action) {
    this.action = action;
  }

  @Override
  public void clicked(final InputEvent event, final float x, final float y) {
    action.run();
  }
}
