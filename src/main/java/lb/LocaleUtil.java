package lb;

import java.util.Locale;

/**
 * Facts about the device's language.
 */
public final class LocaleUtil {

  private LocaleUtil() {
  }

  /** Whether the default locale's script runs from right to left (Arabic, Hebrew, Persian, Urdu). */
  public static boolean isRightToLeft() {
    int direction = Character.getDirectionality(Locale.getDefault().getDisplayName().charAt(0));
    return direction == Character.DIRECTIONALITY_RIGHT_TO_LEFT
        || direction == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC;
  }

}
