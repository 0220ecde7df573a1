/*
 * Exposes an AntichessGame to the interaction layer. The current cell comes from the game, undo is
 * always refused, and a source/target pair becomes a move through AntichessPieceMove.deciding.
 */
package app.di;

import com.rensalix.serializable.antichess.models.AntichessPieceMove;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.Cell;

import interaction.InteractionProvider;

public class AntichessBoardAdapter implements InteractionProvider {
  public final AntichessGame state;

  public AntichessBoardAdapter(AntichessGame state) {
    this.state = state;
  }

  @Override
  public Cell getCell() {
    return state.getCell();
  }

  @Override
  public boolean allowsUndo() {
    return false;
  }

  @Override
  public PieceMove decideMove(Cell source, Cell target) {
    return AntichessPieceMove.deciding(source, target);
  }
}
