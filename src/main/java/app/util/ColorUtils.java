package app.util;

public final class ColorUtils {
  /** The promotion type of an engine move int (bits 18-23). */
  public static int extractPromotion(int move) {
    return (move >> 18) & 0x3f;
  }
}
