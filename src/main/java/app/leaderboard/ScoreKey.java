/*
 * Three score kinds in a fixed order, so their ordinals run from 0 to 2.
 */
package app.leaderboard;

/**
 * The scores kept: one-player points, the daily challenge, ranked online wins.
 */
public enum ScoreKey {
  ONE_PLAYER,
  DAILY_CHALLENGE,
  ONLINE
}
