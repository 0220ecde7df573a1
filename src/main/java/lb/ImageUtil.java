package lb;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import images.ImageUtils;

/**
 * The image setter under the name the board panels use; images.ImageUtils does the work.
 */
public final class ImageUtil {

  private ImageUtil() {
  }

  public static void setTexture(Image image, Texture texture) {
    ImageUtils.setTexture(image, texture);
  }

}
