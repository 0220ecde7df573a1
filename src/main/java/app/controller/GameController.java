/*
 * Base for the per-game controllers. Subclasses answer the piece and player questions and
 * implement refreshBoard, while the base keeps the event engine, the board and the listener list.
 * notifyChanged runs the listeners in list order on the calling thread.
 */
package app.controller;

import app.events.Event;
import app.events.EventDispatcher;
import boards.Board;
import com.rensalix.serializable.side.GameSide;
import java.util.ArrayList;
import java.util.List;

/**
 * A controller over one board: how many pieces and players it takes, the pieces of each side by
 * id and name, and a refresh that sets the board up again and tells the listeners.
 */
public abstract class GameController {
  public final EventDispatcher<Event> engine;
  public final Board<?> board;
  /** Run, in order, each time the board has changed. */
  public final List<Runnable> listeners = new ArrayList<>();

  public GameController(EventDispatcher<Event> engine, Board<?> board) {
    this.engine = engine;
    this.board = board;
  }

  public abstract int getMaxPieces();

  public abstract int getPlayerCount();

  public abstract List<Integer> getPieceIds(GameSide side);

  public abstract String getPieceName(int pieceId);

  public abstract void refreshBoard();

  /**
   * If a listener adds to or removes from listeners during this loop, the for-each fails with a
   * ConcurrentModificationException.
   */
  protected void notifyChanged() {
    for (Runnable listener : listeners) {
      listener.run();
    }
  }
}
