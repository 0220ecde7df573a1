/*
 * Wraps a whole texture in a region drawable, for widgets that take a Drawable.
 */
package drawables;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Drawables made from textures.
 */
public final class Drawables {
  private Drawables() {
  }

  /**
   * The region covers the full texture and refers to it rather than copying it, so disposing the
   * texture affects the drawable.
   */
  public static TextureRegionDrawable fromTexture(final Texture texture) {
    return new TextureRegionDrawable(new TextureRegion(texture));
  }
}
