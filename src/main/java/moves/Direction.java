/*
 * Arithmetic on a board numbered 12 squares to a row: the pawn step for each side and the king
 * distance of an offset.
 */
package moves;

public final class Direction {
  /** The pawn step of side on the 12-wide board: up for side 0, down for side 1. */
  public static int offset(int side) {
    return side == 0 ? 12 : -12;
  }

  /** King-move distance of a step offset, e.g. 23 (two ranks up, one file left) gives 2. */
  public static int distance(int offset) {
    // Adding 66, a multiple of 12 plus 6, keeps the remainder non-negative for offsets from -66 up
    // and centres file in -6..5; e.g. 23 gives 89 % 12 - 6 = -1, so rank = (23 + 1) / 12 = 2.
    int file = (offset + 66) % 12 - 6;
    int rank = (offset - file) / 12;
    return Math.max(Math.abs(file), Math.abs(rank));
  }

  // The evaluation's names for offset.
  public static int sign(int side) {
    return offset(side);
  }

  public static int pawnStep(int side) {
    return offset(side);
  }
}
