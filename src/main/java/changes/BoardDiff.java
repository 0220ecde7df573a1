/*
 * Immutable record of one move's board changes, held as four lists. Removed pieces are given only
 * by id, while the other lists carry a position. The references are stored as passed, with no
 * checks that a piece appears in only one list.
 */
package changes;

import java.util.List;

import pieces.PiecePosition;

/**
 * What one move changed on the board, by piece id: pieces that appeared, pieces that moved, ids
 * that left the board, pieces whose type changed (a promotion).
 */
public final class BoardDiff<T> {

  public final List<PiecePosition<?, T>> added;
  public final List<PiecePosition<?, T>> moved;
  public final List<Integer> removed;
  public final List<PiecePosition<?, T>> retyped;

  public BoardDiff(List<PiecePosition<?, T>> added, List<PiecePosition<?, T>> moved, List<Integer> removed,
      List<PiecePosition<?, T>> retyped) {
    this.added = added;
    this.moved = moved;
    this.removed = removed;
    this.retyped = retyped;
  }

}
