/*
 * Swaps the person's side in the settings when a swap is asked for, and otherwise leaves it as it
 * was.
 */
package app.session;

import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;

/**
 * Chooses the person's side for a new game: the same as before, or, swapped, the other one.
 */
public class SideManager {

  public void assignSides(TwoPlayerBoardGameSettings settings, boolean swap) {
    // A null humanSide stays null, so opponent() is never called on it.
    if (swap && settings.humanSide != null) {
      settings.humanSide = settings.humanSide.opponent();
    }
  }

}
