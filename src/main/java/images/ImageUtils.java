/*
 * Swaps an Image's drawable for a new one covering the whole texture; each call allocates a fresh
 * drawable.
 */
package images;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Shows a texture in an image.
 */
public final class ImageUtils {

  private ImageUtils() {
  }

  public static void setTexture(Image image, Texture texture) {
    image.setDrawable(new TextureRegionDrawable(texture));
  }

}
