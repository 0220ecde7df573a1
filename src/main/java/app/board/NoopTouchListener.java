/*
 * Ignores touches: touchDown returns false, so scene2d treats the event as unhandled and sends
 * this listener no later drag or up events.
 */
package app.board;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class NoopTouchListener extends InputListener {

  public NoopTouchListener(Board board) {
  }

  @Override
  public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    return false;
  }
}
