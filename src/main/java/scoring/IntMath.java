/*
 * Packs two signed 16-bit values into one int, and unpacks, divides or rounds them.
 */
package scoring;

/** Packed scores hold the first value in the low 16 bits and the second in the high bits. */
public final class IntMath {
  public static int lowPart(int score) {
    return (short) score;
  }

  public static int highPart(int score) {
    // Adding 0x8000 undoes the borrow that a negative low part takes from the high bits. For
    // example, (3 << 16) - 5 = 196603, and (196603 + 32768) >> 16 gives back 3.
    return (score + 0x8000) >> 16;
  }

  public static int divide(int score, int divisor) {
    // The two parts are divided separately and then repacked. For 196603 and 2, the parts 3 and -5
    // become 1 and -2, giving 65534.
    return ((highPart(score) / divisor) << 16) + lowPart(score) / divisor;
  }

  // The evaluation's names: midgame is the low part, endgame the high part.
  public static int midgame(int score) {
    return lowPart(score);
  }

  public static int endgame(int score) {
    return highPart(score);
  }

  public static int mgValue(int score) {
    return lowPart(score);
  }

  public static int egValue(int score) {
    return highPart(score);
  }

  public static int divideScore(int score, int divisor) {
    return divide(score, divisor);
  }

  /** value / divisor rounded to the nearest integer, halves away from zero. */
  public static int divideRound(int value, int divisor) {
    return (value + (value >= 0 ? divisor / 2 : -(divisor / 2))) / divisor;
  }
}
