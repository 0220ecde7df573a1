/*
 * Static helpers that build scene2d drawables: one wraps a texture loaded through TextureLoader,
 * the other tints one shared 1x1 white texture to any colour.
 */
package layout;

import app.assets.TextureLoader;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import logging.Logger;

/**
 * Drawables for screens: an image file from the assets, or a plain colour fill.
 */
public final class Drawables {
  /**
   * fill creates it on first use and every fill drawable shares it; nothing here disposes it.
   */
  private static Texture white;

  private Drawables() {
  }

  public static TextureRegionDrawable image(Logger log, AssetManager assets, String path) {
    return new TextureRegionDrawable(new TextureRegion(TextureLoader.load(log, assets, path, Texture.class)));
  }

  public static Drawable fill(Color color) {
    // Creating a texture needs the GL context, so fill has to run on the render thread.
    if (white == null) {
      Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
      pixmap.setColor(Color.WHITE);
      pixmap.fill();
      white = new Texture(pixmap);
      // The texture has already been uploaded from the pixmap, so the pixmap can be freed at once.
      pixmap.dispose();
    }
    // tint returns a new drawable, so each call gets its own colour over the same white texture.
    return new TextureRegionDrawable(new TextureRegion(white)).tint(color);
  }
}
