package app.util;

/**
 * StringBuilder helpers.
 */
public final class StringBuilders {
  private StringBuilders() {
  }

  public static StringBuilder create(String start) {
    return new StringBuilder(start);
  }
}
