/*
 * Abstracts the game-services account: whether it is enabled, sign-in or sign-out by index,
 * messages to the player, and the name and per-leaderboard score the profile page shows.
 */
package scores;

import app.services.Leaderboard;

/**
 * The player's scores on the game services: whether they are available, signing in to them
 * (update with true) or out, and a message to the player about them.
 */
public interface ScoreStore {
  boolean isEnabled();

  void update(int index, boolean signIn);

  void showMessage(String message);

  /** The player's name, as the profile page shows it. */
  String displayName();

  /** The player's score on a leaderboard, which the profile page ranks. */
  long score(Leaderboard leaderboard);
}
