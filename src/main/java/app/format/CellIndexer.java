package app.format;

/**
 * Number formatting for the score tables.
 */
public final class CellIndexer {

  private CellIndexer() {
  }

  /** The number written in the given radix. */
  public static String format(long value, int radix) {
    return Long.toString(value, radix);
  }
}
