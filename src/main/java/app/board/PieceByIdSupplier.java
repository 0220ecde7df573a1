/*
 * Looks up a piece actor in the board's pieces group by its index each time it is asked, for use
 * by actions built later.
 */
package app.board;

import pieces.PieceActor;
import java.util.function.Supplier;

public final class PieceByIdSupplier implements Supplier<PieceActor> {
  public final Board board;
  public final int pieceIndex;

  public PieceByIdSupplier(Board board, int pieceIndex) {
    this.board = board;
    this.pieceIndex = pieceIndex;
  }

  @Override
  public PieceActor get() {
    Board b = board;
    int index = pieceIndex;
    BoardGroup g = b.pieces;
    PieceActor view = (PieceActor) g.views.get(index);
    return view;
  }
}
