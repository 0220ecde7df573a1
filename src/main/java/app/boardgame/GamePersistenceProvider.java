/*
 * Builds a new GamePersistence from six providers each time get is called. The providers are
 * stored unresolved, so the logger factory, state holder, rules, clock holder, serializer and
 * compressor factory are looked up only when get runs, and in that order, matching the
 * GamePersistence constructor.
 */
package app.boardgame;

import app.board.BoardGameController;
import javax.inject.Provider;
import logging.LogWriterFactory;
import app.move.MoveCompressor;
import app.observable.Observable;
import pieces.Piece;
import app.serial.Serializer;
import timer.GameClock;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.state.TwoPlayerBoardGameState;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

public final class GamePersistenceProvider<TYPE extends Piece, COORD extends Coordinate, DIM extends DimensionType<COORD>, MOVE extends PieceMove> implements Provider {
  public final Provider<LogWriterFactory> loggerProvider;
  public final Provider<GameStateHolder> stateHolderProvider;
  public final Provider<BoardGameController<TYPE, COORD, DIM, MOVE>> rulesProvider;
  public final Provider<Observable<GameClock>> clockHolderProvider;
  public final Provider<Serializer<TwoPlayerBoardGameState<COORD, DIM, MOVE>>> serializerProvider;
  public final Provider<MoveCompressor.Factory> compressorFactoryProvider;

  public GamePersistenceProvider(
      Provider<LogWriterFactory> loggerProvider,
      Provider<GameStateHolder> stateHolderProvider,
      Provider<BoardGameController<TYPE, COORD, DIM, MOVE>> rulesProvider,
      Provider<Observable<GameClock>> clockHolderProvider,
      Provider<Serializer<TwoPlayerBoardGameState<COORD, DIM, MOVE>>> serializerProvider,
      Provider<MoveCompressor.Factory> compressorFactoryProvider) {
    this.loggerProvider = loggerProvider;
    this.stateHolderProvider = stateHolderProvider;
    this.rulesProvider = rulesProvider;
    this.clockHolderProvider = clockHolderProvider;
    this.serializerProvider = serializerProvider;
    this.compressorFactoryProvider = compressorFactoryProvider;
  }

  /**
   * No instance is cached: each call queries all six providers again and returns a fresh
   * GamePersistence, so callers that need one shared object must keep it themselves.
   */
  @Override
  public Object get() {
    return new GamePersistence<>(
        loggerProvider.get(),
        stateHolderProvider.get(),
        rulesProvider.get(),
        clockHolderProvider.get(),
        serializerProvider.get(),
        compressorFactoryProvider.get());
  }
}
