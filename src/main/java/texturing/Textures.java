/*
 * A static helper that writes a texture onto a piece actor's field, with no loading or disposing.
 */
package texturing;

import com.badlogic.gdx.graphics.Texture;

import pieces.PieceActor;

/**
 * Gives a piece actor the texture it shows after its next refresh.
 */
public final class Textures {

  private Textures() {
  }

  public static void assign(PieceActor<?> actor, Texture texture) {
    actor.texture = texture;
  }

}
