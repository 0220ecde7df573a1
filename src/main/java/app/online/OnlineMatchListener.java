/*
 * The single callback; every call GameServices makes passes turnBased as true.
 */
package app.online;

/**
 * Receives the online matches: a new one, another one to load, or the current one with new moves.
 */
public interface OnlineMatchListener {
  void onResult(MatchInfo matchInfo, boolean turnBased);
}
