/*
 * An immutable outcome value, finished plus an optional winner, with shared constants for the
 * running and the drawn state.
 */
package outcome;

import com.rensalix.serializable.side.GameSide;

/**
 * A game's outcome: not finished ({@link #NONE}), a draw ({@link #DRAW}), or won by a side.
 */
public final class CheckState {
  public static final CheckState NONE = new CheckState(false, null);
  public static final CheckState DRAW = new CheckState(true, null);

  public final boolean finished;
  /** The side that won; null while the game runs and for a draw. */
  public final GameSide winner;

  /**
   * The constructor is public, so a finished state with a null winner can be built that means a
   * draw without being the DRAW instance; compare fields, not references.
   */
  public CheckState(boolean finished, GameSide winner) {
    this.finished = finished;
    this.winner = winner;
  }

  public static CheckState of(GameSide winner) {
    // Passing a null winner here gives a draw.
    return new CheckState(true, winner);
  }

  public boolean isFinished() {
    return finished;
  }

  /** The name the random player reads isFinished by. */
  public boolean isOver() {
    return finished;
  }
}
