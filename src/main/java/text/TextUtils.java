/*
 * Static, stateless string helpers for repeating, time display, length limits and label colour
 * markup.
 */
package text;

/**
 * Text helpers.
 */
public final class TextUtils {

  private TextUtils() {
  }

  /** The text the given number of times over. */
  public static String repeat(String text, int count) {
    StringBuilder builder = new StringBuilder();
    // A count of zero or less gives an empty string.
    for (int i = 0; i < count; i++) {
      builder.append(text);
    }
    return builder.toString();
  }

  /** Whole seconds as minutes and seconds, for example 75 gives "01:15". */
  public static String formatSeconds(int seconds) {
    // Minutes are not capped at 59: 3725 gives "62:05".
    return String.format(java.util.Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
  }

  /** The text cut to at most the given number of characters. */
  public static String truncate(String text, int limit) {
    // A negative limit makes substring throw StringIndexOutOfBoundsException.
    return text.length() <= limit ? text : text.substring(0, limit);
  }

  /** The text in the given colour, in the font markup of libGDX labels: [#RRGGBBAA]text[]. */
  public static String styled(String text, com.badlogic.gdx.graphics.Color color) {
    return "[#" + color + "]" + text + "[]";
  }

}
