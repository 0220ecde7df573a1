/*
 * Squares are numbered twelve per rank, so square / 12 is the board rank.
 */
package geometry;

/** Ranks seen from a side: side 0 counts from rank 0 up, side 1 from maxRank down. */
public final class Geometry {
  /** The rank of square (rank * 12 + file) as side sees it. */
  public static int relativeRank(int side, int square, int maxRank) {
    // With maxRank 7, square 30 is rank 2 for side 0 and 7 - 2 = 5 for side 1.
    return side == 0 ? square / 12 : maxRank - square / 12;
  }

  /** The board rank of a rank given as side sees it. */
  public static int absoluteRank(int side, int rank, int maxRank) {
    return side == 0 ? rank : maxRank - rank;
  }
}
