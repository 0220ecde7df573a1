/*
 * Plain value holder for an online match's participants as id-name pairs and its ranked flag,
 * stored unchecked.
 */
package app.player;

import java.util.List;

/**
 * What an online match adds to a game: the participants (id, name), and whether it is ranked.
 */
public final class OnlineInfo {

  public final List<StringPair> pairs;
  public final boolean ranked;

  public OnlineInfo(List<StringPair> pairs, boolean ranked) {
    this.pairs = pairs;
    this.ranked = ranked;
  }

}
