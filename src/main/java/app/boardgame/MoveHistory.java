/*
 * Has one call, update, which PanelUpdater implements to redraw the player panels.
 */
package app.boardgame;

import com.rensalix.serializable.move.PieceMove;

/**
 * The record of a game's moves, brought up to date after the clock's times are loaded.
 */
public interface MoveHistory<MOVE extends PieceMove> {

  void update();

}
