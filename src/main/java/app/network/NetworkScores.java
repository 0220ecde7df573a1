/*
 * Looks up the online score shown for one side of the match.
 */
package app.network;

import com.rensalix.serializable.side.GameSide;

/**
 * The online score shown for each side of an online match.
 */
public interface NetworkScores {

  /**
   * Returns a boxed Integer for the given side.
   */
  Integer getScore(GameSide side);

}
