package notation;

public final class CellIndexer {
  /** The text repeated n times; n 0 gives "". */
  public static String repeat(String text, int n) {
    return text.repeat(n);
  }

  /** The evaluator's name for repeat: a pocket letter written count times. */
  public static String put(String text, int count) {
    return repeat(text, count);
  }
}
