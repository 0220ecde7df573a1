/*
 * Groups a board game's config, persistence session and state source, and exposes saving as a
 * StateWriter.
 */
package app.boardgame;

import config.GameConfig;
import pieces.Piece;
import app.state.StateSource;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.state.TwoPlayerBoardGameState;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

public class SessionHolder<
        TYPE extends Piece, COORD extends Coordinate, DIM extends DimensionType<COORD>, MOVE extends PieceMove>
    {

  public final GameConfig config;
  public final GamePersistence<TYPE, COORD, DIM, MOVE> session;
  public final StateSource<TwoPlayerBoardGameState<COORD, DIM, MOVE>> stateSource;
  /** The game's state as the bytes a save keeps. */
  public final StateWriter stateWriter;

  public SessionHolder(
      GamePersistence<TYPE, COORD, DIM, MOVE> session,
      StateSource<TwoPlayerBoardGameState<COORD, DIM, MOVE>> stateSource,
      GameConfig config) {
    this.config = config;
    this.session = session;
    this.stateSource = stateSource;
    // The method reference defers the work: each toBytes() call runs session.saveState at that
    // moment, so the bytes reflect the state when asked, not at construction.
    this.stateWriter = session::saveState;
  }

  /**
   * Has a single abstract method, which is what lets the method reference above implement it.
   */
  public interface StateWriter {
    byte[] toBytes();
  }
}
