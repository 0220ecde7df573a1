/*
 * An image of one flat colour that can be stretched to any size.
 */
package widgets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * A plain area of one colour behind the board.
 */
public class ColorOverlay extends Image {

  public final int size;

  public ColorOverlay(int size, Color color) {
    // A 1 by 1 white texture. Tinting multiplies white by the actor colour, which gives exactly
    // that colour.
    super(solid());
    this.size = size;
    setColor(color);
  }

  private static Texture solid() {
    Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
    pixmap.setColor(Color.WHITE);
    pixmap.fill();
    Texture texture = new Texture(pixmap);
    // The texture uploads the pixels when it is created, so the pixmap is no longer needed.
    pixmap.dispose();
    return texture;
  }

}
