package app.input;

import app.board.BoardGameController;
import app.boardgame.GameSession;
import app.boardgame.MoveSourceHolder;
import app.player.HumanPlayer;
import app.render.HighlightRenderer;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Coordinate;
import interaction.InteractionProvider;
import java.util.ArrayList;
import java.util.List;

/**
 * The person's hand on the board. A select on one of the mover's pieces picks it and lights it
 * with its legal targets; a select on one of those targets enters the move and has the session
 * play it; a select anywhere else picks that piece instead, or drops the selection.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class BoardController<COORD extends Coordinate> {
  public final GameSession session;
  public final MoveSourceHolder input;
  public final InteractionProvider interaction;
  public final HighlightRenderer<COORD, ?> highlights;
  public COORD selected;

  public BoardController(GameSession session, MoveSourceHolder input, InteractionProvider interaction,
      HighlightRenderer<COORD, ?> highlights) {
    this.session = session;
    this.input = input;
    this.interaction = interaction;
    this.highlights = highlights;
  }

  /** Only the marks go: the screen clears them on every release, before the tap that follows. */
  public void clearHighlights() {
    highlights.clear();
  }

  /**
   * count, confirm and fromInput are not read: a tap, a key and a touch all select the same way.
   */
  public void select(COORD cell, int count, boolean confirm, boolean fromInput) {
    COORD from = selected;
    selected = null;
    clearHighlights();
    if (cell == null || !isHumansTurn()) {
      return;
    }
    if (from != null && !from.equals(cell)) {
      PieceMove move = interaction.decideMove((Cell) from, (Cell) cell);
      if (isLegal(move)) {
        input.pending = move;
        session.playEnteredMove();
        return;
      }
    }
    List<COORD> targets = cell.equals(from) ? new ArrayList<>() : targetsOf(cell);
    if (!targets.isEmpty()) {
      selected = cell;
      targets.add(0, cell);
      highlights.highlight(targets);
    }
  }

  /** A key on a focused cell, with nothing picked yet, previews that piece's targets. */
  public void keyPressed(COORD cell, int keycode) {
    if (selected == null) select(cell, 0, false, true);
  }

  public boolean isHumansTurn() {
    return session.running && !session.suspended && !session.gameOver.isFinished()
        && session.players.getCurrentPlayer() instanceof HumanPlayer;
  }

  /** The cells the piece on from can move to, found by trying each move on a copy of the game. */
  public List<COORD> targetsOf(COORD from) {
    List<COORD> targets = new ArrayList<>();
    for (Object cell : session.rules.getDimension()) {
      if (!cell.equals(from) && isLegal(interaction.decideMove((Cell) from, (Cell) cell))) {
        targets.add((COORD) cell);
      }
    }
    return targets;
  }

  public boolean isLegal(PieceMove move) {
    return ((BoardGameController) session.rules.copy()).makeMove(move) != null;
  }
}
