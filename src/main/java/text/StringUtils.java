/*
 * Makes random text: a version-4 UUID in its 36-character form with hyphens.
 */
package text;

import java.util.UUID;

/**
 * String helpers.
 */
public final class StringUtils {

  private StringUtils() {
  }

  /** A new random token each call. */
  public static String randomString() {
    return UUID.randomUUID().toString();
  }

}
