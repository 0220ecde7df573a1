/*
 * Holds the saved game's bytes to load together with that match's info, stored as given.
 */
package app.results;

import app.online.MatchInfo;

/**
 * An online update for another match: its saved game is loaded.
 */
public final class ReloadResult {
  public final byte[] data;
  public final MatchInfo matchInfo;

  public ReloadResult(byte[] data, MatchInfo matchInfo) {
    this.data = data;
    this.matchInfo = matchInfo;
  }
}
