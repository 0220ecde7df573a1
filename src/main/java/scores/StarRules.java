/*
 * Maps a score to a coloured star by scanning a table of thresholds kept in rising order.
 */
package scores;

import com.badlogic.gdx.graphics.Color;

/**
 * The colour of the star shown beside a player's score: bronze from 0, silver from 10, gold from
 * 50 points.
 */
public class StarRules {

  /** One step of the scale: the lowest score that earns it and its colour. */
  public static final class Star {
    public final int minScore;
    public final Color color;

    public Star(int minScore, Color color) {
      this.minScore = minScore;
      this.color = color;
    }
  }

  public final Star[] stars = {
      new Star(0, new Color(0xcd7f32ff)),
      new Star(10, new Color(0xc0c0c0ff)),
      new Star(50, new Color(0xffd700ff)),
  };

  /** The highest step the score reaches; a score below every step gets the first. */
  public Star lookup(int score) {
    // The scan keeps the last step reached, so it relies on stars being sorted by minScore. For
    // 25, the steps at 0 and 10 match and silver is returned.
    Star found = stars[0];
    for (Star star : stars) {
      if (score >= star.minScore) {
        found = star;
      }
    }
    return found;
  }
}
