/*
 * Reads the piece actor stored under index in the board's pieces group at call time, so it
 * reflects the group's current views rather than those at construction.
 */
package app.board;

import pieces.PieceActor;
import java.util.function.Supplier;

public final class PieceLookup implements Supplier<PieceActor> {
  public final int variant;
  public final Board board;
  public final int index;

  public PieceLookup(Board board, int index, int variant) {
    this.variant = variant;
    this.board = board;
    this.index = index;
  }

  @Override
  public PieceActor get() {
    Board boardObj = board;
    int index = this.index;
    return (PieceActor) boardObj.pieces.views.get(index);
  }
}
