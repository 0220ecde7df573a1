/*
 * Reports the seconds left on a side's clock at the moment of the call.
 */
package gameclock;

import com.rensalix.serializable.side.GameSide;

/**
 * The clock of the game being played, as the statistics read it when a game ends.
 */
public interface GameClock {
  int getTimeLeftForSideSec(GameSide side);
}
