/*
 * Passes the five point values, 10 to 50, to AIDifficulty.get, which picks one for the given
 * difficulty.
 */
package scores;

import com.rensalix.serializable.settings.AIDifficulty;

/**
 * The points a win against the computer earns at each difficulty.
 */
public class WinPoints {

  public int scoreFor(AIDifficulty difficulty) {
    return AIDifficulty.get(difficulty, 10, 20, 30, 40, 50);
  }

}
