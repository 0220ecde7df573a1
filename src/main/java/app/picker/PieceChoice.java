/*
 * Offers the promotion pieces and forwards the chosen one to a callback. The constructor takes the
 * texture paths, a logger and the asset manager from the piece actor factory, so the choice is
 * drawn the same way as the board.
 */
package app.picker;

import app.choice.ChoiceRequest;
import com.badlogic.gdx.assets.AssetManager;
import java.util.List;
import java.util.function.Consumer;
import logging.Logger;
import pieces.Piece;
import pieces.PieceActor;

/**
 * The pieces a promoted pawn can become, shown with the board's own piece textures; the one chosen
 * is handed on.
 */
public final class PieceChoice implements ChoiceRequest {
  public final List<? extends Piece> pieces;
  public final PieceActor.Paths texturePaths;
  public final Logger logger;
  public final AssetManager assets;
  public final Consumer<Piece> onChosen;

  public PieceChoice(List<? extends Piece> pieces, PieceActor.Factory<?> textures, Consumer<Piece> onChosen) {
    this.pieces = pieces;
    // These are read once, when the object is built, from the factory's fields.
    this.texturePaths = textures.pathFor;
    this.logger = textures.loggerFactory.getLogger(PieceChoice.class);
    this.assets = textures.assets;
    this.onChosen = onChosen;
  }

  @Override
  public void choose(Piece piece) {
    // Only forwards the piece; nothing checks that it is one of pieces.
    onChosen.accept(piece);
  }
}
