/*
 * Declares only getters, so callers read one side's player details without changing them.
 */
package app.game;

import com.rensalix.serializable.side.GameSide;

/**
 * The player whose turn it is: side, name, whether a person plays it, and the player's id.
 */
public interface SideProvider {

  GameSide getSide();

  String getName();

  boolean isHuman();

  String getId();

}
