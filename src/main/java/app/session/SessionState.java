/*
 * Bundles what an online update needs around one GameLoader. Small interfaces expose the current
 * match id and local side, the move list, an autosave hook and a way to send moves, each backed by
 * the loader's holder, rules, autosave or session.
 */
package app.session;

import app.boardgame.GamePersistence;
import app.events.Event;
import app.events.EventDispatcher;
import app.move.BoardProvider;
import app.online.MatchInfo;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.settings.GameSettingsType;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;
import java.util.List;
import logging.Logger;
import logging.LogWriterFactory;
import pieces.Piece;

/**
 * The game in play as an online update sees it: which match it is and the local side, its moves
 * so far, the online match it stands for, and the way to play the opponent's new moves.
 */
public class SessionState<TYPE extends Piece, COORD extends Coordinate, DIM extends DimensionType<COORD>, MOVE extends PieceMove> {

  public interface Matches {
    String currentMatchId();

    GameSide localSide();
  }

  public interface MoveList<MOVE> {
    List<MOVE> moves();
  }

  public interface StateListener {
    void onStateChanged();
  }

  public interface NetworkMoves<MOVE> {
    boolean applyMoves(GameSide side, String matchId, List<MOVE> moves);
  }

  public static final class History<MOVE> {
    public final MoveList<MOVE> game;

    public History(MoveList<MOVE> game) {
      this.game = game;
    }
  }

  public static final class SessionInfo {
    public final GameLoader<?, ?, ?, ?> loader;
    public MatchInfo onlineMatch;

    public SessionInfo(GameLoader<?, ?, ?, ?> loader) {
      this.loader = loader;
    }

    public boolean hasMoves() {
      // True once the rules report at least one move, so a fresh game gives false.
      return loader.rules.getMoveCount() > 0;
    }
  }

  /** A plain type, so a raw SessionState still reads a SessionInfo. */
  public interface SessionInfos {
    SessionInfo get();
  }

  public final Logger logger;
  public final EventDispatcher<Event> events;
  public final GamePersistence<TYPE, COORD, DIM, MOVE> stateCodec;
  public final BoardProvider.Factory parserFactory;
  public final GameLoader<TYPE, COORD, DIM, MOVE> loader;
  public final TurnState<TYPE, COORD, DIM, MOVE> turnState;
  public final SessionInfo info;
  /**
   * The method reference reads the info field at call time, not when this initializer runs.
   */
  public final SessionInfos sessionInfo = this::info;
  /**
   * Anonymous implementation that reads the loader's state holder on every call, so it follows
   * whichever game is currently loaded.
   */
  public final Matches matches = new Matches() {
    /** An online game's id is its match's id. */
    public String currentMatchId() {
      // A game that is not of NETWORK type, or no game at all, has no match id, so null comes
      // back.
      return loader.holder.state != null && loader.holder.getSettings().getType() == GameSettingsType.NETWORK
          ? loader.holder.getState().id : null;
    }

    public GameSide localSide() {
      return loader.holder.getSettings().humanSide;
    }
  };
  public final History<MOVE> history;
  /** An online update has changed the game: the autosave keeps it. */
  public final StateListener stateListener;
  /** The opponent's moves are played as the match's moves, in order. */
  public final NetworkMoves<MOVE> networkPlayer;

  public SessionInfo info() {
    return info;
  }

  public SessionState(LogWriterFactory loggerFactory, EventDispatcher<Event> events,
      BoardProvider.Factory parserFactory, GameLoader<TYPE, COORD, DIM, MOVE> loader,
      TurnState<TYPE, COORD, DIM, MOVE> turnState) {
    this.logger = loggerFactory.getLogger(SessionState.class);
    this.events = events;
    // The codec is the loader's own, so both save and load the same way.
    this.stateCodec = loader.codec;
    this.parserFactory = parserFactory;
    this.loader = loader;
    this.turnState = turnState;
    this.info = new SessionInfo(loader);
    // Each call reads the rules' moves anew, so the history reflects the game currently loaded.
    this.history = new History<>(loader.rules::getMoves);
    // onStateChanged maps to the autosave's save, called with no arguments.
    this.stateListener = loader.autosave::save;
    // Only the match id and the moves reach the session, with null as its second argument.
    this.networkPlayer = (side, matchId, moves) -> loader.session.sendMoves(matchId, null, moves);
  }
}
