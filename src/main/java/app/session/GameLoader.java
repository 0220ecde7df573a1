/*
 * Starts or resumes a game by filling shared state in a fixed order. setState builds a fresh
 * GameState with a player per side and resets input and end-of-game state, answerTo attaches a
 * reply message for online matches, the rules are loaded, and begin loads the clocks and starts
 * the session. restore parses and loads the saved moves first, and stops before touching any state
 * if they do not load.
 */
package app.session;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.state.TwoPlayerBoardGameState;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;
import com.rensalix.serializable.timecontrol.TwoPlayerTimeProfile;

import java.util.List;
import java.util.UUID;

import app.autosave.AutosaveStore;
import app.board.BoardGameController;
import app.boardgame.GameController;
import app.boardgame.GamePersistence;
import app.boardgame.GameSession;
import app.boardgame.GameState;
import app.boardgame.GameStateHolder;
import app.boardgame.MoveSourceHolder;
import app.boardgame.PlayerFactory;
import app.move.MoveReader;
import app.online.MatchInfo;
import app.player.NetworkMessage;
import logging.Logger;
import logging.LogWriterFactory;
import pieces.Piece;

/**
 * Starts games: a new one from settings, or a saved one (its moves replayed, its clocks set). In
 * both the players are made for the sides, and the turn loop begins unless the game is already
 * decided.
 */
public class GameLoader<TYPE extends Piece, COORD extends Coordinate, DIM extends DimensionType<COORD>, MOVE extends PieceMove> {

  public final Logger logger;
  public final GamePersistence<TYPE, COORD, DIM, MOVE> codec;
  public final AutosaveStore<TwoPlayerBoardGameState<COORD, DIM, MOVE>> autosave;
  public final SideManager sideManager;
  public final BoardGameController<TYPE, COORD, DIM, MOVE> rules;
  public final GameStateHolder holder;
  public final PlayerFactory<MOVE> players;
  public final GameController<TYPE, COORD, DIM, MOVE> clock;
  public final GameSession<TYPE, COORD, DIM, MOVE> session;
  public final MoveSourceHolder<MOVE> input;
  public final MoveReader<MOVE> reader;

  public GameLoader(LogWriterFactory loggerFactory, GamePersistence<TYPE, COORD, DIM, MOVE> codec,
      AutosaveStore<TwoPlayerBoardGameState<COORD, DIM, MOVE>> autosave, SideManager sideManager,
      BoardGameController<TYPE, COORD, DIM, MOVE> rules, GameStateHolder holder, PlayerFactory<MOVE> players,
      GameController<TYPE, COORD, DIM, MOVE> clock, GameSession<TYPE, COORD, DIM, MOVE> session,
      MoveSourceHolder<MOVE> input, MoveReader<MOVE> reader) {
    this.logger = loggerFactory.getLogger(GameLoader.class);
    this.codec = codec;
    this.autosave = autosave;
    this.sideManager = sideManager;
    this.rules = rules;
    this.holder = holder;
    this.players = players;
    this.clock = clock;
    this.session = session;
    this.input = input;
    this.reader = reader;
  }

  public void startNew(TwoPlayerBoardGameSettings settings, TwoPlayerTimeProfile profile, MatchInfo match, String matchId) {
    // A local game without a match id gets a random UUID as its id.
    setState(settings, matchId != null ? matchId : UUID.randomUUID().toString());
    // answerTo writes into the GameState that setState has just made, so the two must keep this
    // order.
    answerTo(match);
    rules.load(settings, true);
    begin(profile);
  }

  /** False when the saved moves do not fit the board; the game then stays as it was. */
  public boolean restore(TwoPlayerBoardGameState<COORD, DIM, MOVE> state, MatchInfo match) {
    List<MOVE> moves = reader.parseMoves(state.getMoves(), state.getExtraMovesInfo());
    // Loading comes before setState, so a failed restore leaves the previous GameState, players
    // and input in place.
    if (!rules.loadGame(state.getGameSettings(), state.getDimension(), moves)) {
      return false;
    }
    setState(state.getGameSettings(), state.getId());
    answerTo(match);
    begin(state.getTimeProfile());
    return true;
  }

  private void setState(TwoPlayerBoardGameSettings settings, String id) {
    // The challenge flag is set only when customSettings equals "currentchallenge" exactly; a null
    // customSettings gives false rather than an exception.
    holder.state = new GameState(settings, id, null, null, "currentchallenge".equals(settings.customSettings),
        players.createPlayer(settings, GameSide.FIRST.name(), GameSide.FIRST),
        players.createPlayer(settings, GameSide.SECOND.name(), GameSide.SECOND));
    // Queued input is dropped and the finished flag reset, so nothing from the last game reaches
    // the new one.
    input.clear();
    input.finished = false;
    // Whatever ended the game before, surrender included, and its result on the board go.
    session.gameOver.surrendered = null;
    input.resultView.get().hide();
  }

  /** An online match's turn is answered in that match, to the opponent. */
  private void answerTo(MatchInfo match) {
    if (match != null) {
      // The reply goes to the opponent's name with the match data as payload, sequence 0, and no
      // sender or metadata.
      holder.state.pendingMessage = new NetworkMessage(match.matchId, null, match.opponentName, match.data, 0, null);
    }
  }

  private void begin(TwoPlayerTimeProfile profile) {
    // Running is cleared before the time profile loads, and the session begins only if the loaded
    // game has not already ended, so a restored game that was already decided stays stopped.
    session.running = false;
    clock.loadTimeProfile(profile);
    if (!session.gameOver.isFinished()) {
      session.begin();
    }
  }

}
