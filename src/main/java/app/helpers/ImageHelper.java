package app.helpers;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import images.ImageUtils;

/**
 * Shows a texture in an image (the navigator's name for images.ImageUtils).
 */
public final class ImageHelper {

  private ImageHelper() {
  }

  public static void setTexture(Image image, Texture texture) {
    ImageUtils.setTexture(image, texture);
  }
}
