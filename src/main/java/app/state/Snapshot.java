/*
 * Immutable record of one game state after a move, held as four lists. The references are stored
 * as passed, so the fields cannot be reassigned, but the lists' contents are whatever the caller's
 * lists hold. The piece type T and coordinate type C are only passed through to Placement.
 */
package app.state;

import java.util.List;

import app.piece.Placement;

/**
 * The state of a game after a move: the moves that can be made now, every move, the ids of the
 * pieces the move captured, and the history of moves.
 */
public final class Snapshot<T, C> {

    public final List<Placement<T, C>> legalMoves;
    public final List<Placement<T, C>> allMoves;
    public final List<Integer> capturedPieces;
    public final List<Placement<T, C>> moveHistory;

    public Snapshot(List<Placement<T, C>> legalMoves, List<Placement<T, C>> allMoves, List<Integer> capturedPieces,
            List<Placement<T, C>> moveHistory) {
        this.legalMoves = legalMoves;
        this.allMoves = allMoves;
        this.capturedPieces = capturedPieces;
        this.moveHistory = moveHistory;
    }
}
