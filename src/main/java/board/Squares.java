/*
 * Checks a square index against the 120 squares of the 12-by-10 grid, the same test as
 * Limits.isOnGrid.
 */
package board;

public final class Squares {
  /** Squares are rank * 12 + file on the 12-by-10 grid, 0..119. */
  public static boolean isOnBoard(int square) {
    return square >= 0 && square < 120;
  }
}
