/*
 * An immutable triple of coordinate, piece and id, generic in both the coordinate type and the
 * piece type.
 */
package pieces;

/**
 * A piece, where it stands, and the id that follows it from move to move.
 */
public final class PiecePosition<C, T> {

  public final C coordinate;
  public final T piece;
  public final int id;

  public PiecePosition(C coordinate, T piece, int id) {
    this.coordinate = coordinate;
    this.piece = piece;
    this.id = id;
  }

}
