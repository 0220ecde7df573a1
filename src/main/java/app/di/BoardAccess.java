/*
 * Answers every dimension request with the same AntichessPieceMoveReader, cast to the requested
 * BoardProvider type.
 */
package app.di;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.DimensionType;

import app.move.BoardProvider;

public class BoardAccess implements BoardProvider.Factory {
  public final AntichessPieceMoveReader board;

  public BoardAccess(AppComponent component, AntichessPieceMoveReader board) {
    this.board = board;
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public <DIM extends DimensionType, MOVE extends PieceMove> BoardProvider<MOVE> forDimension(DIM dimension) {
    // The cast goes through the raw type because the reader's type arguments need not match MOVE.
    return (BoardProvider<MOVE>) (BoardProvider) board;
  }
}
