package app.scores;

import com.badlogic.gdx.Preferences;

import app.leaderboard.ScoreKey;

/**
 * The best score under each key, kept in the preferences (0 until one is saved).
 */
public class ScoreStore {

  public final Preferences preferences;

  public ScoreStore(Preferences preferences) {
    this.preferences = preferences;
  }

  public long getBestScore(ScoreKey key) {
    return preferences.getLong("score_" + key.name(), 0L);
  }

  public void saveScore(ScoreKey key, long score) {
    preferences.putLong("score_" + key.name(), score);
    preferences.flush();
  }

}
