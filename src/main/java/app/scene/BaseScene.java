/*
 * Listens for moves and animates each one on the observed board scene. tasksFor turns the move's
 * diff into two phases run one after the other: removals and slides in parallel, then additions
 * and type changes in parallel. Every task goes through guard, so a Board can attach its handler
 * to it, while other scenes get the task as it is.
 */
package app.scene;

import com.badlogic.gdx.assets.AssetManager;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import java.util.ArrayList;
import java.util.List;

import action.Task;
import action.Tasks;
import app.board.Board;
import app.board.BoardScene;
import app.boardgame.GameEventListener;
import app.events.Event;
import app.events.EventDispatcher;
import app.observable.Observable;
import app.play.CellResolver;
import changes.BoardDiff;
import logging.Logger;
import logging.LogWriterFactory;
import moves.Move;
import pieces.Piece;
import pieces.PiecePosition;

/**
 * Shows each move on the board: captured pieces fade out while the moving pieces slide, then new
 * pieces appear and promoted pieces change type. Tasks made for a board that has since been
 * repopulated do not run.
 */
public class BaseScene<TYPE extends Piece> implements GameEventListener {

  public final Observable<BoardScene<TYPE, Cell, Dimension>> board;
  public final Logger logger;
  public final EventDispatcher<Event> events;
  public final CellResolver<Cell> resolver;
  public final AssetManager assets;

  public BaseScene(Observable<BoardScene<TYPE, Cell, Dimension>> board, LogWriterFactory loggerFactory,
      EventDispatcher<Event> events, CellResolver<Cell> resolver, AssetManager assets) {
    this.board = board;
    this.logger = loggerFactory.getLogger(BaseScene.class);
    this.events = events;
    this.resolver = resolver;
    this.assets = assets;
  }

  @Override
  public void onMoveMade(Move move) {
    // Before the board exists there is nothing to animate; it is populated from the game later.
    if (board.value != null) {
      // The diff is cast to this scene's piece type without a check, and the combined task starts
      // at once.
      tasksFor(board.getValue(), (BoardDiff<TYPE>) move.getDiff()).start();
    }
  }

  public Task tasksFor(BoardScene<TYPE, Cell, Dimension> scene, BoardDiff<TYPE> diff) {
    List<Task> first = new ArrayList<>();
    for (Integer id : diff.removed) {
      // A capture, say, gives removed [7] and moved [3]: piece 7 fades while piece 3 slides, and
      // both finish before the second phase starts.
      first.add(guard(scene, scene.removePiece(id)));
    }
    for (PiecePosition<?, TYPE> p : diff.moved) {
      first.add(guard(scene, scene.movePiece(p.id, (Cell) p.coordinate)));
    }
    // Added and retyped pieces wait for the first phase, so a promoted piece changes type only
    // after it has arrived on its cell.
    List<Task> then = new ArrayList<>();
    for (PiecePosition<?, TYPE> p : diff.added) {
      then.add(guard(scene, scene.newPiece(p.id, p.piece, (Cell) p.coordinate)));
    }
    for (PiecePosition<?, TYPE> p : diff.retyped) {
      then.add(guard(scene, scene.setPieceType(p.id, p.piece)));
    }
    logger.debug("Move: %d removed, %d moved, %d added, %d retyped", diff.removed.size(), diff.moved.size(),
        diff.added.size(), diff.retyped.size());
    return Tasks.parallel(first).then(Tasks.parallel(then));
  }

  private static Task guard(BoardScene<?, ?, ?> scene, Task task) {
    // Only a Board gets attachHandler; any other BoardScene's task passes through unwrapped.
    return scene instanceof Board ? ((Board<?>) scene).attachHandler(task) : task;
  }

}
