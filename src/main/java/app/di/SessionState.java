/*
 * Session view built from one board snapshot. The legal-move and all-move lists are the snapshot's
 * own list references, while pendingMoves starts empty and is handed out as is. The constructor
 * also derives the single captured piece and the last played move.
 */
package app.di;

import com.rensalix.serializable.antichess.models.AntichessPieceType;
import com.rensalix.serializable.tile.Cell;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;

import app.piece.Placement;
import app.play.Session;
import app.state.Snapshot;

public class SessionState implements Session<AntichessPieceType> {

  public final List<AntichessPieceType> pieceTypes;

  /**
   * Starts empty and is returned directly by getPendingMoves, so callers can add to it.
   */
  public final List<Placement<AntichessPieceType, Cell>> pendingMoves = new ArrayList<>();

  public final List<Placement<AntichessPieceType, Cell>> legalMoves;
  public final List<Placement<AntichessPieceType, Cell>> allMoves;
  public final Placement<AntichessPieceType, Cell> lastMove;
  public final Integer capturedPieceId;

  public SessionState(
      Snapshot<AntichessPieceType, Cell> boardState, List<AntichessPieceType> pieceTypes
  ) {
    this.pieceTypes = pieceTypes;
    this.legalMoves = boardState.legalMoves;
    this.allMoves = boardState.allMoves;
    List<Integer> capturedPieces = boardState.capturedPieces;
    // A snapshot with two or more captured pieces throws IllegalArgumentException.
    Preconditions.checkArgument(capturedPieces.size() <= 1, "There could be at most one captured piece.");
    // An empty capture list gives null, which hasCapturedPiece reports as false.
    capturedPieceId = capturedPieces.isEmpty() ? null : capturedPieces.get(0);
    Placement<AntichessPieceType, Cell> lastItem = null;
    // Walks the whole history to keep its final element; an empty history leaves lastMove null.
    for (Placement<AntichessPieceType, Cell> entry : boardState.moveHistory) {
      lastItem = entry;
    }
    lastMove = lastItem;
  }

  @Override
  public Integer getCapturedPieceId() {
    return capturedPieceId;
  }

  @Override
  public Cell getCapturedCell() {
    // No captured cell is tracked, so this is always null.
    return null;
  }

  @Override
  public List<Placement<AntichessPieceType, Cell>> getLegalMoves() {
    return legalMoves;
  }

  @Override
  public boolean hasLastMove() {
    return lastMove != null;
  }

  @Override
  public Placement<AntichessPieceType, Cell> getLastMove() {
    return lastMove;
  }

  @Override
  public boolean hasCapturedPiece() {
    return capturedPieceId != null;
  }

  @Override
  public List<Placement<AntichessPieceType, Cell>> getPendingMoves() {
    return pendingMoves;
  }

  @Override
  public List<Placement<AntichessPieceType, Cell>> getAllMoves() {
    return allMoves;
  }

  @Override
  public List<AntichessPieceType> getPieceTypes() {
    return pieceTypes;
  }
}
