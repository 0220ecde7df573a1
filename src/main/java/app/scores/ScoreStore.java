/*
 * Stores scores in libGDX preferences under a key built from the enum name, and forwards each
 * saved score to the game services.
 */
package app.scores;

import com.badlogic.gdx.Preferences;

import app.leaderboard.ScoreKey;
import app.online.GameServices;
import app.services.Leaderboard;

/**
 * The best score under each key, kept in the preferences (0 until one is saved) and submitted to
 * the game services: the one-player score under the leaderboard that the profile reads.
 */
public class ScoreStore {

  public final Preferences preferences;
  public final GameServices gameServices;

  public ScoreStore(Preferences preferences, GameServices gameServices) {
    this.preferences = preferences;
    this.gameServices = gameServices;
  }

  public long getBestScore(ScoreKey key) {
    return preferences.getLong("score_" + key.name(), 0L);
  }

  public void saveScore(ScoreKey key, long score) {
    // Each save overwrites the stored value and flushes before submitting; ONE_PLAYER, for
    // example, is written as "score_ONE_PLAYER" and submitted under "MAIN", while other keys go
    // under their own names.
    preferences.putLong("score_" + key.name(), score);
    preferences.flush();
    gameServices.submitScore(key == ScoreKey.ONE_PLAYER ? Leaderboard.MAIN.name() : key.name(), score);
  }

}
