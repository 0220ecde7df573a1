package geometry;

/** Ranks seen from a side: side 0 counts from rank 0 up, side 1 from maxRank down. */
public final class Geometry {
  /** The rank of square (rank * 12 + file) as side sees it. */
  public static int relativeRank(int side, int square, int maxRank) {
    return side == 0 ? square / 12 : maxRank - square / 12;
  }

  /** The board rank of a rank given as side sees it. */
  public static int absoluteRank(int side, int rank, int maxRank) {
    return side == 0 ? rank : maxRank - rank;
  }

  public static int squareOf(int side, int rank, int maxRank) {
    return absoluteRank(side, rank, maxRank);
  }

  // The evaluation's names: rankAt is absoluteRank, rankDistance is relativeRank.
  public static int rankAt(int side, int rank, int maxRank) {
    return absoluteRank(side, rank, maxRank);
  }

  public static int rankDistance(int side, int square, int maxRank) {
    return relativeRank(side, square, maxRank);
  }
}
