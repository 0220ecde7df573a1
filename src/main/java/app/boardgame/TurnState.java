package app.boardgame;

import app.events.Event;
import app.events.EventDispatcher;
import app.move.BoardProvider;
import app.session.GameLoader;
import app.session.SessionState;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;
import logging.LogWriterFactory;
import pieces.Piece;

/**
 * The session state under the name the game's provider gives it.
 */
public class TurnState<TYPE extends Piece, COORD extends Coordinate, DIM extends DimensionType<COORD>, MOVE extends PieceMove>
    extends SessionState<TYPE, COORD, DIM, MOVE> {

  public TurnState(LogWriterFactory loggerFactory, EventDispatcher<Event> events, BoardProvider.Factory parserFactory,
      GameLoader<TYPE, COORD, DIM, MOVE> loader, app.session.TurnState<TYPE, COORD, DIM, MOVE> turnState) {
    super(loggerFactory, events, parserFactory, loader, turnState);
  }
}
