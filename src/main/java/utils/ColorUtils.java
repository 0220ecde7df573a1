package utils;

import com.badlogic.gdx.graphics.Color;

import java.util.Objects;

/**
 * Colour names and small comparisons.
 */
public final class ColorUtils {

  private ColorUtils() {
  }

  /** A colour from its hex (RRGGBB or RRGGBBAA, with or without '#'). */
  public static Color parse(String name) {
    return Color.valueOf(name);
  }

  public static boolean sameSize(Object a, Object b) {
    return Objects.equals(a, b);
  }

  public static boolean equal(Object a, Object b) {
    return Objects.equals(a, b);
  }

}
