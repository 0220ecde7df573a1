/*
 * Wraps Long.toString with a radix; for example, 255 in radix 16 gives "ff".
 */
package app.format;

/**
 * Number formatting for the score tables.
 */
public final class NumberFormatter {

  private NumberFormatter() {
  }

  /** The number written in the given radix. */
  public static String format(long value, int radix) {
    return Long.toString(value, radix);
  }
}
