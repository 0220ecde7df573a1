/*
 * A scene2d image for one piece. The constructor gets a logger and the piece's texture path from
 * the shared factory, loads that texture through Assets and sets it as the drawable. Each size
 * change moves the origin back to the centre, so scaling and rotation act about the middle.
 */
package pieces;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import logging.Logger;
import logging.LogWriterFactory;
import resources.Assets;

/**
 * Shows one piece with the texture its factory names for it; scales about its centre.
 */
public class PieceActor<T extends Piece> extends Image {

  public final Factory<T> factory;
  public final Logger logger;
  /**
   * Assigning a new piece reloads nothing; a caller must also set texture and call refreshTexture.
   */
  public T piece;
  public Texture texture;

  public PieceActor(Factory<T> factory, T piece) {
    this.factory = factory;
    this.piece = piece;
    this.logger = factory.loggerFactory.getLogger(PieceActor.class);
    this.texture = Assets.load(logger, factory.assets, factory.pathFor.apply(piece), Texture.class);
    refreshTexture();
  }

  public void refreshTexture() {
    // Wraps the current texture in a new drawable on every call.
    setDrawable(new TextureRegionDrawable(texture));
  }

  @Override
  protected void sizeChanged() {
    super.sizeChanged();
    // The origin is set only after the new size is known; setting it once at construction would
    // leave it at the old centre after a resize.
    setOrigin(Align.center);
  }

  @Override
  public String toString() {
    return "Piece actor: " + piece;
  }

  /**
   * The texture file of a piece.
   */
  public interface Paths {
    /**
     * Takes any Piece, not T, so one mapping can serve several piece types.
     */
    String apply(Piece piece);
  }

  /**
   * What every piece actor shares: the assets and the texture file of each piece.
   */
  public static class Factory<T extends Piece> {
    public final LogWriterFactory loggerFactory;
    public final AssetManager assets;
    public final Paths pathFor;

    public Factory(LogWriterFactory loggerFactory, AssetManager assets, Paths pathFor) {
      this.loggerFactory = loggerFactory;
      this.assets = assets;
      this.pathFor = pathFor;
    }
  }

}
