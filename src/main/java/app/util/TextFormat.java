/*
 * Builds labels by concatenating strings and numbers.
 */
package app.util;

public final class TextFormat {
  public static String concat(String first, String second, String third) {
    return first + second + third;
  }

  public static String concat(String text, int number) {
    // For example, ("Level ", 3) gives "Level 3".
    return text + number;
  }

  /** Ends a label with an amount: "Share +(" with 5 and ")" gives "Share +(5)". */
  public static String withCost(StringBuilder label, int amount, String end) {
    // The builder is appended to in place, so the caller's builder also ends with the amount and
    // the end.
    return label.append(amount).append(end).toString();
  }
}
