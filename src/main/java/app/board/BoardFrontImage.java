/*
 * Shows a board's front texture as a scene2d image and keeps the board factory so its string form
 * names that texture.
 */
package app.board;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class BoardFrontImage extends Image {

  public final Board.BoardFactory spec;

  public BoardFrontImage(Board board, Texture texture, Board.BoardFactory spec) {
    super(texture);
    this.spec = spec;
  }

  @Override
  public String toString() {
    return "Board Front " + spec.boardSpec.frontTextureName;
  }
}
