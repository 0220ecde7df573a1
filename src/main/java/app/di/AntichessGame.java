/*
 * Adds three default methods that forward to Position calls under the names the controller and
 * interaction layer expect. copy returns another AntichessGame.
 */
package app.di;

import com.rensalix.serializable.tile.Cell;

import boards.BoardView;
import engine.Position;

/**
 * The Antichess game as its controller and the interaction layer call it: the rules state under
 * the names they use.
 */
public interface AntichessGame extends Position {

  AntichessGame copy();

  /** The one cell whose piece can move, if only one can (a forced capture), else null. */
  default Cell getCell() {
    return findSoleMovableCell();
  }

  default BoardView getBoardView() {
    return getBoard();
  }

  default void startChallenge() {
    playRandomOpening();
  }
}
