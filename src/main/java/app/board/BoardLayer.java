/*
 * Pluggable drawing layer for a game side: whether it applies, its ordering priority, and
 * rendering into a group.
 */
package app.board;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.rensalix.serializable.side.GameSide;

public interface BoardLayer {

  boolean accepts(GameSide side);

  int priority();

  void render(GameSide side, Group group);

}
