package app.results;

import app.online.OnlineMove;

/**
 * An online update for another match: its saved game is loaded.
 */
public final class ReloadResult {
  public final byte[] data;
  public final OnlineMove matchInfo;

  public ReloadResult(byte[] data, OnlineMove matchInfo) {
    this.data = data;
    this.matchInfo = matchInfo;
  }
}
