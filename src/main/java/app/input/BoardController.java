/*
 * The only state is selected. select() clears it and the highlights first, then does one of three
 * things: plays a move from the old pick, picks a newly lit cell, or leaves nothing picked.
 * Legality is tested by playing the move on session.rules.copy(), so the live game changes only
 * through input.pending and session.playEnteredMove(). The base pendingChoice() returns an empty
 * list, so offerChoice() shows no dialog unless a subclass overrides it.
 */
package app.input;

import navigation.NavigationHost;
import app.board.BoardGameController;
import app.board.Board;
import app.boardgame.GameSession;
import app.boardgame.MoveSourceHolder;
import app.events.CellSelectedEvent;
import app.events.InvalidCellSelectedEvent;
import app.picker.PieceChoice;
import app.player.HumanPlayer;
import app.render.HighlightRenderer;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Coordinate;
import interaction.InteractionProvider;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Provider;
import pieces.Piece;

/**
 * The person's hand on the board. A select on one of the mover's pieces picks it and lights it
 * with its legal targets; a select on one of those targets enters the move and has the session
 * play it; a select anywhere else picks that piece instead, or drops the selection. A move that
 * waits for the piece it turns into (a promotion) asks the person which, over the board.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class BoardController<COORD extends Coordinate> {
  public final GameSession session;
  public final MoveSourceHolder input;
  public final InteractionProvider interaction;
  public final HighlightRenderer<COORD, ?> highlights;
  public final Provider<NavigationHost> host;
  // The picked cell, or null; only select() sets it, and only when light() found targets.
  public COORD selected;

  public BoardController(GameSession session, MoveSourceHolder input, InteractionProvider interaction,
      HighlightRenderer<COORD, ?> highlights, Provider<NavigationHost> host) {
    this.session = session;
    this.input = input;
    this.interaction = interaction;
    this.highlights = highlights;
    this.host = host;
  }

  /** Only the marks go: the screen clears them on every release, before the tap that follows. */
  public void clearHighlights() {
    highlights.clear();
  }

  /**
   * count, confirm and fromInput are not read: a tap, a key and a touch all select the same way.
   */
  public void select(COORD cell, int count, boolean confirm, boolean fromInput) {
    // The old pick is read and cleared before any check, so a select outside the human's turn also
    // drops the selection.
    COORD from = selected;
    selected = null;
    clearHighlights();
    if (cell == null || !isHumansTurn()) {
      return;
    }
    // Selecting the picked cell again skips the move attempt and, below, does not light it again,
    // so a second tap on a picked piece unpicks it.
    if (from != null && !from.equals(cell)) {
      PieceMove move = interaction.decideMove((Cell) from, (Cell) cell);
      if (isLegal(move)) {
        // The move is staged in the holder before playEnteredMove() reads it; a true result sends
        // control to offerChoice() to look for a piece choice.
        input.pending = move;
        if (session.playEnteredMove()) offerChoice();
        return;
      }
    }
    // A failed move falls through to here, so tapping another piece that has targets switches the
    // pick in a single tap.
    if (!cell.equals(from) && light(cell)) {
      selected = cell;
    }
    // A select that picks a piece sounds as selected; one that neither picks nor moves, as no move.
    session.events.dispatch(selected != null ? new CellSelectedEvent((Cell) cell) : new InvalidCellSelectedEvent((Cell) cell));
  }

  /**
   * A key on a focused cell, with nothing picked yet, previews that piece's targets without picking
   * it, so the confirm key that follows picks it.
   */
  public void keyPressed(COORD cell, int keycode) {
    if (selected == null && isHumansTurn()) {
      clearHighlights();
      light(cell);
    }
  }

  /** Lights the piece on cell with its legal targets; false when it has none. */
  public boolean light(COORD cell) {
    // Example: a piece with two legal targets gives [t1, t2]; the cell itself is then put first,
    // so the renderer gets three cells with the source at index 0.
    List<COORD> targets = targetsOf(cell);
    if (targets.isEmpty()) {
      return false;
    }
    targets.add(0, cell);
    highlights.highlight(targets);
    return true;
  }

  /** Shows the pieces to choose from when the rules wait for that choice. */
  public void offerChoice() {
    List<? extends Piece> pieces = pendingChoice();
    if (!pieces.isEmpty()) {
      Board<?> view = (Board<?>) highlights.board.value;
      // The dialog's callback is choose(), which stages the completed move and plays it.
      host.get().showChoiceDialog(new PieceChoice(pieces, view.pieces.deps.viewFactory, this::choose));
    }
  }

  /** The chosen piece completes the move. */
  public void choose(Piece piece) {
    // With the base choiceMove(), the staged move is null.
    input.pending = choiceMove(piece);
    session.playEnteredMove();
  }

  /** The pieces the rules wait for a choice among; none here, a game with promotions tells. */
  public List<? extends Piece> pendingChoice() {
    return List.of();
  }

  public PieceMove choiceMove(Piece piece) {
    return null;
  }

  public boolean isHumansTurn() {
    // All four must hold: the session is running, it is not suspended, the game is not finished,
    // and the current player is human.
    return session.running && !session.suspended && !session.gameOver.isFinished()
        && session.players.getCurrentPlayer() instanceof HumanPlayer;
  }

  /** The cells the piece on from can move to, found by trying each move on a copy of the game. */
  public List<COORD> targetsOf(COORD from) {
    List<COORD> targets = new ArrayList<>();
    // Every board cell is tried and each try copies the rules; on a 64-cell board one call makes
    // up to 63 copies.
    for (Object cell : session.rules.getDimension()) {
      if (!cell.equals(from) && isLegal(interaction.decideMove((Cell) from, (Cell) cell))) {
        targets.add((COORD) cell);
      }
    }
    return targets;
  }

  public boolean isLegal(PieceMove move) {
    // Each test plays on a fresh copy, so the live rules stay untouched; a null result from
    // makeMove counts as illegal.
    return ((BoardGameController) session.rules.copy()).makeMove(move) != null;
  }
}
