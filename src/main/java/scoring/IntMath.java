package scoring;

/** Packed scores hold the first value in the low 16 bits and the second in the high bits. */
public final class IntMath {
  public static int lowPart(int score) {
    return (short) score;
  }

  public static int highPart(int score) {
    return (score + 0x8000) >> 16;
  }

  public static int divide(int score, int divisor) {
    return ((highPart(score) / divisor) << 16) + lowPart(score) / divisor;
  }
}
