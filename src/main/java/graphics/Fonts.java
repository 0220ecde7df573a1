/*
 * Scales a BitmapFont in place, so the change reaches every label drawn with that font.
 */
package graphics;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * Font helpers.
 */
public final class Fonts {
  private Fonts() {
  }

  /** Draws the font at the given scale, at fractional positions so scaled text stays even. */
  public static void applyScale(BitmapFont font, float scale) {
    font.getData().setScale(scale);
    font.setUseIntegerPositions(false);
  }
}
