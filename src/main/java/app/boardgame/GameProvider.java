package app.boardgame;

import app.events.Event;
import app.events.EventDispatcher;
import app.logging.Logger2;
import app.match.SideProvider;
import app.move.MoveCodec;
import app.piece.Piece;
import app.player.MoveSender;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

import qe.a_2;

/**
 * Bundles one provider per game component and assembles them into a GameComponents on request.
 * Fields are typed by what they provide; go by the types, not the names.
 */
public final class GameProvider<TYPE extends Piece, COORD extends Coordinate, DIM extends DimensionType<COORD>, MOVE extends PieceMove>
    implements a_2 {

  public final a_2<Logger2> config;

  public final a_2<GamePersistence<TYPE, COORD, DIM, MOVE>> session;

  public final a_2<GameOverHandler<TYPE, COORD, DIM, MOVE>> gameEnd;

  public final a_2<GameStateHolder> gameHolder;

  public final a_2<GameController<TYPE, COORD, DIM, MOVE>> boardState;

  public final a_2<EventDispatcher<Event>> players;

  public final a_2<MoveSourceHolder<MOVE>> moveSource;

  public final a_2<AppItem<TYPE, COORD, DIM, MOVE>> scoring;

  public final a_2<AiControl<TYPE, COORD, DIM, MOVE>> aiControl;

  public final a_2<MoveSender<MOVE>> networkMoves;

  public final a_2<SideProvider> sideProvider;

  public final a_2<MoveCodec.MoveEncoder> clock;

  /**
   * Only stores the providers. Nothing is resolved here, so construction has no side effects on
   * the providers.
   */
  public GameProvider(
      a_2<Logger2> config,
      a_2<GamePersistence<TYPE, COORD, DIM, MOVE>> session,
      a_2<GameOverHandler<TYPE, COORD, DIM, MOVE>> gameEnd,
      a_2<GameStateHolder> gameHolder,
      a_2<GameController<TYPE, COORD, DIM, MOVE>> boardState,
      a_2<EventDispatcher<Event>> players,
      a_2<MoveSourceHolder<MOVE>> moveSource,
      a_2<AppItem<TYPE, COORD, DIM, MOVE>> scoring,
      a_2<AiControl<TYPE, COORD, DIM, MOVE>> aiControl,
      a_2<MoveSender<MOVE>> networkMoves,
      a_2<SideProvider> sideProvider,
      a_2<MoveCodec.MoveEncoder> clock) {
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
