/*
 * Splits building a string into two calls, so a caller can append its own parts between start and
 * finish.
 */
package app.util;

/** StringBuilder helpers: {@code start(s)} starts a builder, {@code finish(sb, a, b)} appends two parts and ends it. */
public final class StringBuilderHelpers {
  public static StringBuilder start(String s) {
    return new StringBuilder(s);
  }

  public static String finish(StringBuilder sb, String a, String b) {
    // For example, start("a") then finish(sb, "b", "c") gives "abc"; the builder passed in is
    // changed too.
    return sb.append(a).append(b).toString();
  }
}
