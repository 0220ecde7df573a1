/*
 * Holds an immutable score row, with the rank and value as longs.
 */
package app.menu;

/**
 * One row of a score table: the place, the score and the player's name.
 */
public final class ScoreEntry {
  public final long rank;
  public final long value;
  public final String name;

  public ScoreEntry(long rank, long value, String name) {
    this.rank = rank;
    this.value = value;
    this.name = name;
  }
}
