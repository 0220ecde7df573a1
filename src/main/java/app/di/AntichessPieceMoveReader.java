/*
 * Decodes one move from the four bytes starting at idx. The dimension's column count splits each
 * cell index into a row and a column.
 */
package app.di;

import com.rensalix.serializable.antichess.models.AntichessPieceMove;
import com.rensalix.serializable.antichess.models.AntichessPieceType;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import app.move.BoardProvider;

/**
 * Reads the moves GamePersistence packs, four bytes a move: the from and to cells' indexes on
 * this dimension, the promotion status, and the promoted piece (-1 for none).
 */
public class AntichessPieceMoveReader extends BoardProvider<AntichessPieceMove> {

  public final Dimension dimension;

  public AntichessPieceMoveReader(Dimension dimension) {
    this.dimension = dimension;
  }

  @Override
  public AntichessPieceMove decodeMove(byte[] data, int idx) {
    int columns = dimension.getNumberOfColumns();
    // A cell index is row times columns plus column. With 8 columns, byte 19 gives row 2, column
    // 3.
    Cell from = Cell.of(data[idx] / columns, data[idx] % columns);
    Cell to = Cell.of(data[idx + 1] / columns, data[idx + 1] % columns);
    // The byte is the enum's ordinal, so a value outside its range throws
    // ArrayIndexOutOfBoundsException.
    AntichessPieceMove.PromotionStatus status = AntichessPieceMove.PromotionStatus.values()[data[idx + 2]];
    // -1 is tested before indexing because it is not a valid ordinal; any other negative byte
    // throws.
    AntichessPieceType piece = data[idx + 3] == -1 ? null : AntichessPieceType.values()[data[idx + 3]];
    return new AntichessPieceMove(from, to, status, piece);
  }

}
