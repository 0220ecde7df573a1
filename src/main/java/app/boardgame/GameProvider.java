package app.boardgame;

import app.events.Event;
import app.events.EventDispatcher;
import logging.LogWriterFactory;
import app.game.SideProvider;
import app.move.MoveCodec;
import pieces.Piece;
import app.player.MoveSender;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

import javax.inject.Provider;

/**
 * Bundles one provider per game component and assembles them into a GameComponents on request.
 * Fields are typed by what they provide; go by the types, not the names.
 */
public final class GameProvider<TYPE extends Piece, COORD extends Coordinate, DIM extends DimensionType<COORD>, MOVE extends PieceMove>
    implements Provider {

  public final Provider<LogWriterFactory> config;

  public final Provider<GamePersistence<TYPE, COORD, DIM, MOVE>> session;

  public final Provider<GameOverHandler<TYPE, COORD, DIM, MOVE>> gameEnd;

  public final Provider<GameStateHolder> gameHolder;

  public final Provider<GameController<TYPE, COORD, DIM, MOVE>> boardState;

  public final Provider<EventDispatcher<Event>> players;

  public final Provider<MoveSourceHolder<MOVE>> moveSource;

  public final Provider<AppItem<TYPE, COORD, DIM, MOVE>> scoring;

  public final Provider<AiControl<TYPE, COORD, DIM, MOVE>> aiControl;

  public final Provider<MoveSender<MOVE>> networkMoves;

  public final Provider<SideProvider> sideProvider;

  public final Provider<MoveCodec.MoveEncoder> clock;

  /**
   * Only stores the providers. Nothing is resolved here, so construction has no side effects on
   * the providers.
   */
  public GameProvider(
      Provider<LogWriterFactory> config,
      Provider<GamePersistence<TYPE, COORD, DIM, MOVE>> session,
      Provider<GameOverHandler<TYPE, COORD, DIM, MOVE>> gameEnd,
      Provider<GameStateHolder> gameHolder,
      Provider<GameController<TYPE, COORD, DIM, MOVE>> boardState,
      Provider<EventDispatcher<Event>> players,
      Provider<MoveSourceHolder<MOVE>> moveSource,
      Provider<AppItem<TYPE, COORD, DIM, MOVE>> scoring,
      Provider<AiControl<TYPE, COORD, DIM, MOVE>> aiControl,
      Provider<MoveSender<MOVE>> networkMoves,
      Provider<SideProvider> sideProvider,
      Provider<MoveCodec.MoveEncoder> clock) {
    this.config = config;
    this.session = session;
    this.gameEnd = gameEnd;
    this.gameHolder = gameHolder;
    this.boardState = boardState;
    this.players = players;
    this.moveSource = moveSource;
    this.scoring = scoring;
    this.aiControl = aiControl;
    this.networkMoves = networkMoves;
    this.sideProvider = sideProvider;
    this.clock = clock;
  }

  /**
   * Builds a new GameComponents on every call, with no caching. Java evaluates arguments left to
   * right, so the providers are queried in field order. That order matters if any provider has
   * side effects.
   */
  @Override
  public Object get() {
    return new GameComponents<>(
        config.get(),
        session.get(),
        gameEnd.get(),
        gameHolder.get(),
        boardState.get(),
        players.get(),
        moveSource.get(),
        scoring.get(),
        aiControl.get(),
        networkMoves.get(),
        sideProvider.get(),
        clock.get());
  }
}
