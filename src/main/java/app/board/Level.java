/*
 * Immutable holder for a single integer level value.
 */
package app.board;

public class Level {

  public final int level;

  public Level(int level) {
    this.level = level;
  }

}
