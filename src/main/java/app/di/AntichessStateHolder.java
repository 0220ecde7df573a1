/*
 * Holds the two-player board state for antichess, as a StateHolder with Cell, Dimension and
 * AntichessPieceMove as its type arguments.
 */
package app.di;

import com.rensalix.serializable.antichess.models.AntichessPieceMove;
import com.rensalix.serializable.state.TwoPlayerBoardGameState;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import storage.StateHolder;

public class AntichessStateHolder extends StateHolder<TwoPlayerBoardGameState<Cell, Dimension, AntichessPieceMove>> {
  public AntichessStateHolder(AntichessModule module) {
  }
}
