/*
 * Holds one delivered match state; GameServices.deliver fills data with a fresh copy each time.
 */
package app.online;

/**
 * A turn-based match as it reaches this player: its id, the game state sent with the last turn
 * (null for a match that has just been made) and the opponent's name.
 */
public final class MatchInfo {
  public final String matchId;
  /**
   * A copy made for this delivery, or null when no turn has been sent.
   */
  public final byte[] data;
  public final String opponentName;

  public MatchInfo(String matchId, byte[] data, String opponentName) {
    this.matchId = matchId;
    this.data = data;
    this.opponentName = opponentName;
  }
}
