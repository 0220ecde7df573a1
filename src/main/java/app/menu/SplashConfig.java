/*
 * Holds the splash screen settings in immutable fields: whether it shows, its image path, the
 * background colour and how long it lasts.
 */
package app.menu;

import com.badlogic.gdx.graphics.Color;

/**
 * The splash screen: whether it is shown, its picture, the colour around it, and for how many
 * seconds.
 */
public final class SplashConfig {
  public final boolean enabled;
  public final String imagePath;
  public final Color background;
  /**
   * Measured in seconds.
   */
  public final float duration;

  public SplashConfig(boolean enabled, String imagePath, Color background, float duration) {
    this.enabled = enabled;
    this.imagePath = imagePath;
    this.background = background;
    this.duration = duration;
  }
}
