package app.di;

import app.boardgame.GameSession;
import app.boardgame.MoveSourceHolder;
import app.input.BoardController;
import app.render.HighlightRenderer;
import com.rensalix.serializable.tile.Cell;
import interaction.InteractionProvider;

/**
 * Binds BoardController to antichess cells. All behaviour comes from BoardController.
 */
public class AntichessBoardController extends BoardController<Cell> {

  public AntichessBoardController(GameSession session, MoveSourceHolder input, InteractionProvider interaction,
      HighlightRenderer<Cell, ?> highlights) {
    super(session, input, interaction, highlights);
  }
}
