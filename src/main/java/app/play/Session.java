/*
 * Read-only contract the board queries after a move: the capture queries sit beside the has-checks
 * they pair with, and every move is a placement of a piece type T on a cell.
 */
package app.play;

import com.rensalix.serializable.tile.Cell;

import java.util.List;

import app.piece.Placement;

/**
 * What a move left behind, as the board reads it: the captured piece, the moves, the piece types.
 */
public interface Session<T> {

    Integer getCapturedPieceId();

    Cell getCapturedCell();

    List<Placement<T, Cell>> getLegalMoves();

    boolean hasLastMove();

    Placement<T, Cell> getLastMove();

    boolean hasCapturedPiece();

    List<Placement<T, Cell>> getPendingMoves();

    List<Placement<T, Cell>> getAllMoves();

    List<T> getPieceTypes();
}
