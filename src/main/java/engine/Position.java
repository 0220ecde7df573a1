/*
 * Narrows Game to Cell coordinates and Dimension grids, adding store access, move counts, cell
 * searches, move creation and opening setup.
 */
package engine;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import boards.BoardStore;
import pieces.Piece;

public interface Position<TYPE extends Piece, MOVE extends PieceMove>
    extends Game<TYPE, Cell, Dimension, MOVE> {

  BoardStore getStore();

  int getMoveCount();

  boolean hasPlayedMoves();

  Cell findSoleMovableCell();

  Cell findPieceCell();

  MOVE createMove(TYPE piece);

  void playRandomOpening();
}
