package app.sound;

import com.rensalix.serializable.settings.AIDifficulty;

/**
 * The points a win against the computer earns at each difficulty.
 */
public class Sound2 {

  public int scoreFor(AIDifficulty difficulty) {
    return AIDifficulty.get(difficulty, 10, 20, 30, 40, 50);
  }

}
