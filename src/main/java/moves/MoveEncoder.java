/*
 * Packs engine moves into ints and unpacks them again.
 */
package moves;

/** Engine move ints: to in bits 0-6, from in bits 7-13, kind in 0x3c000, promotion type from bit 18. */
public final class MoveEncoder {
  public static int encode(int kind, int from, int to, int promotion) {
    // Joins the fields with + rather than |, so they must not overlap: from and to below 128, kind
    // in its own bits; e.g. kind 0, from 12, to 24 gives 12 * 128 + 24 = 1560.
    return (promotion << 18) + kind + (from << 7) + to;
  }

  public static int encodeSimple(int kind, int from, int to) {
    return kind + (from << 7) + to;
  }

  public static int extractFrom(int move) {
    return (move >> 7) & 0x7f;
  }

  /** The promotion type (bits 18-23). */
  public static int extractPromotion(int move) {
    return (move >> 18) & 0x3f;
  }

  public static int toSquare(int move) {
    return move & 0x7f;
  }
}
