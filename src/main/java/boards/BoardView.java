package boards;

/** A board as shown: its dimension and the piece on each coordinate. */
public interface BoardView<TYPE, COORD, DIM> {
  DIM getDimension();

  TYPE pieceAt(COORD coordinate);
}
