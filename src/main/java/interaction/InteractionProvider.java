/*
 * Declares what the board's input calls on a game; the implementing game turns a picked source and
 * target cell into a move.
 */
package interaction;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.Cell;

/**
 * What the board's input needs from a game: the move a source and a target cell make, and whether
 * undo is offered.
 */
public interface InteractionProvider {

  Cell getCell();

  boolean allowsUndo();

  PieceMove decideMove(Cell source, Cell target);

}
