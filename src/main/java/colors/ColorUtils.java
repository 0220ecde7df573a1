/*
 * Builds a new libGDX Color on each call from an int packed as RGBA8888.
 */
package colors;

import com.badlogic.gdx.graphics.Color;

/**
 * Colours held as ints (RGBA8888, libGDX's packing) made into gdx Colors.
 */
public final class ColorUtils {

  private ColorUtils() {
  }

  public static Color toColor(int rgba8888) {
    return new Color(rgba8888);
  }
}
