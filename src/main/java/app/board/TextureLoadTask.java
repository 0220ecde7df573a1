/*
 * Runnable that changes the piece shown by an existing piece actor and starts loading that piece's
 * texture. It finds the actor by index in the board's piece views and sets its piece. It then
 * passes an asynchronous load of the path derived from the new piece to Textures.assign and asks
 * the actor to refresh its texture.
 */
package app.board;

import com.badlogic.gdx.graphics.Texture;

import pieces.Piece;
import pieces.PieceActor;
import resources.Assets;
import texturing.Textures;

public final class TextureLoadTask implements Runnable {

  public final Board   scene;
  public final int   index;
  public final Piece tile;

  @Override
  public final void run() {
    Board scene = this.scene;
    int index = this.index;
    Piece tile = this.tile;
    // An actor must already exist at this index; otherwise the lookup gives null and the next line
    // throws NullPointerException.
    PieceActor actor = (PieceActor) scene.pieces.views.get(index);
    actor.piece = tile;
    Textures.assign(
      actor,
      Assets.loadAsync(
        actor.logger,
        actor.factory.assets,
        actor.factory.pathFor.apply(tile),
        Texture.class,
        true
      )
    );
    actor.refreshTexture();
  }

  public TextureLoadTask(Board scene, int index, Piece tile) {
    this.scene = scene;
    this.index = index;
    this.tile = tile;
  }

}
