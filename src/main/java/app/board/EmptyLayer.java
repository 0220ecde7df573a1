/*
 * Layer that accepts no side, draws nothing and has a fixed priority of 1. LayerProvider hands it
 * out.
 */
package app.board;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.rensalix.serializable.side.GameSide;

public class EmptyLayer implements BoardLayer {
  @Override
  public boolean accepts(GameSide side) {
    return false;
  }

  @Override
  public int priority() {
    return 1;
  }

  @Override
  public void render(GameSide side, Group uiComponent) {
  }
}
