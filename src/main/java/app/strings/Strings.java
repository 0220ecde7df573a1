package app.strings;

import java.util.Objects;

/**
 * String helpers.
 */
public final class Strings {

  /** Equal texts, two nulls included. */
  public static boolean equal(String a, String b) {
    return Objects.equals(a, b);
  }
}
