package jd;

/**
 * Text helpers.
 */
public final class CellIndexer {

  private CellIndexer() {
  }

  /** The text the given number of times over. */
  public static String repeat(String text, int count) {
    StringBuilder builder = new StringBuilder();
    for (int i = 0; i < count; i++) {
      builder.append(text);
    }
    return builder.toString();
  }

}
