/*
 * A Move that returns the board diff it was built with, stored as given.
 */
package moves;

import changes.BoardDiff;

/**
 * The result of a move the rules accepted.
 */
public class MoveOutcome implements Move {

  public final BoardDiff<?> diff;

  public MoveOutcome(BoardDiff<?> diff) {
    this.diff = diff;
  }

  @Override
  public BoardDiff<?> getDiff() {
    return diff;
  }

}
