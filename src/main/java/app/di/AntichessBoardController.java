/*
 * Supplies BoardController's two promotion hooks for antichess. pendingChoice lists the pieces the
 * rules state offers, and choiceMove turns the chosen one into a promotion move. Everything else
 * is inherited from BoardController.
 */
package app.di;

import navigation.NavigationHost;
import app.boardgame.GameSession;
import app.boardgame.MoveSourceHolder;
import app.input.BoardController;
import app.render.HighlightRenderer;
import com.rensalix.serializable.antichess.models.AntichessPieceMove;
import com.rensalix.serializable.antichess.models.AntichessPieceType;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.Cell;
import interaction.InteractionProvider;
import java.util.List;
import javax.inject.Provider;
import pieces.Piece;

/**
 * Binds BoardController to antichess: a pawn on the last row waits for the piece it becomes,
 * among those the rules offer.
 */
public class AntichessBoardController extends BoardController<Cell> {
  public final AntichessRulesState rules;

  public AntichessBoardController(GameSession session, MoveSourceHolder input, InteractionProvider interaction,
      HighlightRenderer<Cell, ?> highlights, Provider<NavigationHost> host, AntichessRulesState rules) {
    super(session, input, interaction, highlights, host);
    this.rules = rules;
  }

  @Override
  public List<? extends Piece> pendingChoice() {
    // Read from the rules state on each call, so the list follows the current position.
    return rules.getPieces();
  }

  @Override
  public PieceMove choiceMove(Piece piece) {
    // The cast assumes the piece came from pendingChoice's list. A piece of any other type makes
    // it throw ClassCastException.
    return AntichessPieceMove.promoteTo((AntichessPieceType) piece);
  }
}
