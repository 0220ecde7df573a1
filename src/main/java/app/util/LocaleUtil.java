/*
 * Offers static locale checks; the private constructor keeps the class from being created.
 */
package app.util;

import java.util.Locale;

/**
 * Facts about the device's language.
 */
public final class LocaleUtil {

  private LocaleUtil() {
  }

  /**
   * Whether the default locale's script runs from right to left (Arabic, Hebrew, Persian, Urdu),
   * judged by the first letter of the language's own name for itself.
   */
  public static boolean isRightToLeft() {
    Locale locale = Locale.getDefault();
    // Naming the locale in its own language gives its native script, so the first letter reflects
    // the script and not English.
    String name = locale.getDisplayName(locale);
    // An empty display name, as the root locale gives, counts as left to right.
    if (name.isEmpty()) {
      return false;
    }
    int direction = Character.getDirectionality(name.charAt(0));
    // The two codes cover the two right-to-left letter classes: R, for scripts such as Hebrew, and
    // AL, for Arabic-script letters.
    return direction == Character.DIRECTIONALITY_RIGHT_TO_LEFT
        || direction == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC;
  }

}
