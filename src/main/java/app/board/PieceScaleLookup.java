/*
 * Gives either a piece's horizontal scale or the piece itself, chosen by variant, reading the
 * actor from the pieces group at call time.
 */
package app.board;

import pieces.PieceActor;
import java.util.function.Supplier;

public final class PieceScaleLookup implements Supplier {
  public final int variant;
  public final Board board;
  public final int index;

  public PieceScaleLookup(Board board, int index, int variant) {
    this.variant = variant;
    this.board = board;
    this.index = index;
  }

  @Override
  public Object get() {
    Board boardObj = board;
    int index = this.index;
    // Variant 0 yields getScaleX widened to a boxed Double; every other variant yields the actor.
    switch (variant) {
      case 0:
        return (double) ((PieceActor) boardObj.pieces.views.get(index)).getScaleX();
      default:
        return (PieceActor) boardObj.pieces.views.get(index);
    }
  }
}
