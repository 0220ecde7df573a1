/*
 * One query per side; the GameSide argument picks whose remaining seconds come back.
 */
package app.game;

import com.rensalix.serializable.side.GameSide;

/**
 * The time a side has left, in seconds.
 */
public interface TimeKeeper {

  int getTimeLeftForSideSec(GameSide side);

}
