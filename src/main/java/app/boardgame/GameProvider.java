/*
 * Assembles a GameComponents bundle from twelve injected providers. The constructor only stores
 * the providers, and nothing is resolved until get(). get() calls each provider's get() once, in
 * constructor order, and passes the results by position to the GameComponents constructor. Each
 * get() call therefore builds a new bundle and asks every provider again.
 */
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
 * Implements the raw Provider type, so get() returns Object and callers must cast the result to
 * GameComponents with matching type arguments.
 */
public final class GameProvider<TYPE extends Piece, COORD extends Coordinate, DIM extends DimensionType<COORD>, MOVE extends PieceMove>
    implements Provider {

  public final Provider<LogWriterFactory> loggerFactory;

  public final Provider<GamePersistence<TYPE, COORD, DIM, MOVE>> persistence;

  public final Provider<GameOverHandler<TYPE, COORD, DIM, MOVE>> gameOverHandler;

  public final Provider<GameStateHolder> gameHolder;

  public final Provider<GameController<TYPE, COORD, DIM, MOVE>> gameController;

  public final Provider<EventDispatcher<Event>> events;

  public final Provider<MoveSourceHolder<MOVE>> moveSource;

  public final Provider<AppItem<TYPE, COORD, DIM, MOVE>> appItem;

  public final Provider<AiControl<TYPE, COORD, DIM, MOVE>> aiControl;

  public final Provider<MoveSender<MOVE>> networkMoves;

  public final Provider<SideProvider> sideProvider;

  public final Provider<MoveCodec.MoveEncoder> moveEncoder;

  public GameProvider(
      Provider<LogWriterFactory> loggerFactory,
      Provider<GamePersistence<TYPE, COORD, DIM, MOVE>> persistence,
      Provider<GameOverHandler<TYPE, COORD, DIM, MOVE>> gameOverHandler,
      Provider<GameStateHolder> gameHolder,
      Provider<GameController<TYPE, COORD, DIM, MOVE>> gameController,
      Provider<EventDispatcher<Event>> events,
      Provider<MoveSourceHolder<MOVE>> moveSource,
      Provider<AppItem<TYPE, COORD, DIM, MOVE>> appItem,
      Provider<AiControl<TYPE, COORD, DIM, MOVE>> aiControl,
      Provider<MoveSender<MOVE>> networkMoves,
      Provider<SideProvider> sideProvider,
      Provider<MoveCodec.MoveEncoder> moveEncoder) {
    this.loggerFactory = loggerFactory;
    this.persistence = persistence;
    this.gameOverHandler = gameOverHandler;
    this.gameHolder = gameHolder;
    this.gameController = gameController;
    this.events = events;
    this.moveSource = moveSource;
    this.appItem = appItem;
    this.aiControl = aiControl;
    this.networkMoves = networkMoves;
    this.sideProvider = sideProvider;
    this.moveEncoder = moveEncoder;
  }

  @Override
  public Object get() {
    // The diamond infers its type arguments from these provider results, so the bundle carries the
    // same TYPE, COORD, DIM and MOVE as this provider.
    return new GameComponents<>(
        loggerFactory.get(),
        persistence.get(),
        gameOverHandler.get(),
        gameHolder.get(),
        gameController.get(),
        events.get(),
        moveSource.get(),
        appItem.get(),
        aiControl.get(),
        networkMoves.get(),
        sideProvider.get(),
        moveEncoder.get());
  }
}
