/*
 * Leaderboard ids; ScoreStore submits by constant name, so MAIN is sent as "MAIN".
 */
package app.services;

/**
 * The game's leaderboards on Play Games.
 */
public enum Leaderboard {
  MAIN
}
