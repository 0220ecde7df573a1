/*
 * Wraps a Game so it can be handed out as a BoardProvider; getBoard forwards to the wrapped game
 * on each call, so the view it returns follows the game's current board.
 */
package engine;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

import boards.BoardView;
import pieces.Piece;
import selection.BoardProvider;

public final class GameAdapter<TYPE extends Piece, COORD extends Coordinate,
    DIM extends DimensionType<COORD>, MOVE extends PieceMove>
    implements BoardProvider<TYPE, COORD, DIM> {

  public final Game<TYPE, COORD, DIM, MOVE> game;

  public GameAdapter(Game<TYPE, COORD, DIM, MOVE> game) {
    this.game = game;
  }

  @Override
  public BoardView<TYPE, COORD, DIM> getBoard() {
    return game.getBoard();
  }
}
