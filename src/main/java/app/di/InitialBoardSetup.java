/*
 * Places the standard chess starting layout on a board. The rows are read as letter strings and
 * each letter is looked up in PieceCharMap to build a CellStore. The board is then cleared and
 * every non-empty cell is copied onto it.
 */
package app.di;

import com.rensalix.serializable.antichess.models.AntichessPieceType;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import java.util.Iterator;

import boards.BoardStore;
import app.charmap.CharMap;
import store.CellStore;
import pieces.Piece;
import com.google.common.base.Preconditions;
import java.util.Map;

public final class InitialBoardSetup {

  public final CharMap pieceCharMap;

  public InitialBoardSetup() {
    pieceCharMap = new PieceCharMap();
  }

  public void setupInitialPosition(BoardStore<AntichessPieceType> board) {
    String[] initialPosition = {
        "rnbqkbnr",
        "pppppppp",
        "........",
        "........",
        "........",
        "........",
        "PPPPPPPP",
        "RNBQKBNR"
    };
    // The position is built before clearing, so a lookup failure leaves the board unchanged.
    CellStore pieces = buildPosition(board.getDimension(), initialPosition);
    board.clear();
    // Throws IllegalStateException if the built store and the board differ in size.
    Preconditions.checkState(pieces.dimension.equals(board.getDimension()));
    Iterator<Cell> iterator = board.getDimension().iterator();
    while (iterator.hasNext()) {
      Cell cell = iterator.next();
      Piece piece = (Piece) pieces.get(cell);
      if (piece != null) {
        board.setPiece(cell, (AntichessPieceType) piece);
      }
    }
  }

  public final CellStore buildPosition(Dimension dimension, String[] initialPosition) {
    int numberOfRows = dimension.getNumberOfRows();
    CellStore board = new CellStore(dimension);
    for (Cell cell : dimension) {
      // the first string describes the top row
      char pieceChar = initialPosition[numberOfRows - 1 - cell.getRow()].charAt(cell.getColumn());
      // Characters without a map entry, such as '.', leave the cell null.
      board.put(cell, (Piece) ((Map) pieceCharMap.lookup).get(pieceChar));
    }
    return board;
  }
}
