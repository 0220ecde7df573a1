/*
 * Pairs a title with a mutable list of rows, which starts out empty.
 */
package app.menu;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled score table, best first.
 */
public final class ScoreBoard {
  public final String title;
  public final List<ScoreEntry> entries = new ArrayList<>();

  public ScoreBoard(String title) {
    this.title = title;
  }
}
