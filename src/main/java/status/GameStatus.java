/*
 * Immutable snapshot of an online match: its id and whether its game has ended.
 */
package status;

/**
 * The state of the online match being played: its id, and whether the game in it is over.
 */
public final class GameStatus {
  public final String matchId;
  public final boolean finished;

  public GameStatus(String matchId, boolean finished) {
    this.matchId = matchId;
    this.finished = finished;
  }
}
