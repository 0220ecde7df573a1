/*
 * Wires a real GameSession, GameLoader, GamePersistence, GameOverHandler and presenter around tiny
 * 4x4 rules and a scripted computer. It drives play both through the session and through the board
 * controller's taps. Each test starts from a fresh build and a new game "g1" with the human on
 * FIRST. The results shown, the event types and the computer's move requests are recorded in lists
 * that the tests assert on.
 */
package app.boardgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import com.badlogic.gdx.backends.android.AndroidPreferences;
import com.rensalix.serializable.antichess.models.AntichessPieceMove;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.settings.TimeConstraints;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;
import com.rensalix.serializable.timecontrol.TwoPlayerImmutableTimeProfile;
import com.rensalix.serializable.timecontrol.TwoPlayerMutableTimeProfile;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.board.BoardGame;
import app.board.BoardGameController;
import app.events.Event;
import navigation.NavigationHost;
import app.board.Board;
import app.board.BoardScene;
import app.board.BoardTest;
import app.choice.ChoiceRequest;
import app.di.AntichessBoardController;
import app.di.AntichessRulesState;
import app.input.BoardController;
import app.picker.PieceChoice;
import com.rensalix.serializable.antichess.models.AntichessPieceType;
import app.render.HighlightRenderer;
import app.selection.CoordinateSelector;
import com.rensalix.serializable.move.PieceMove;
import interaction.InteractionProvider;
import app.events.EventType;
import app.events.ExecutorEventDispatcher;
import app.leaderboard.ScoreKey;
import app.observable.Observable;
import app.player.Player;
import app.scores.ScoreStore;
import app.antichess.AntichessMoveCompressor;
import app.autosave.AutosaveStore;
import app.autosave.Storage;
import app.di.AntichessPieceMoveReader;
import app.serial.Serializer;
import app.session.GameLoader;
import app.session.SideManager;
import scores.WinPoints;
import app.tracking.Tracker;
import changes.BoardDiff;
import com.rensalix.serializable.timecontrol.TimeProfile;
import logging.LogConfig;
import logging.LogWriterFactory;
import moves.Move;
import moves.MoveOutcome;
import outcome.CheckState;
import pieces.Piece;
import pieces.PiecePosition;
import screens.SceneHost;
import timer.GameClock;

/**
 * The turn loop as CompositeProvider builds it, over small rules: one piece a side moves one
 * square at a time, and a side that has lost its only piece wins (as in antichess).
 */
@RunWith(RobolectricTestRunner.class)
public class GameSessionTest {

  /**
   * Ids are ordinals, so WHITE is 0 and BLACK is 1, matching the ids Rules gives each side's
   * piece.
   */
  enum P implements Piece {
    WHITE, BLACK;

    public int getId() {
      return ordinal();
    }
  }

  static AntichessPieceMove step(int fr, int fc, int tr, int tc) {
    return AntichessPieceMove.noPromotion(Cell.of(fr, fc), Cell.of(tr, tc));
  }

  /** Two kings' walk on 4x4: a move goes one square; landing on the other piece takes it. */
  static final class Rules implements BoardGameController<P, Cell, Dimension, AntichessPieceMove> {
    /**
     * Maps each cell to a piece id, where the id is the ordinal of the owning side: FIRST's piece
     * starts at (0, 0) with id 0, SECOND's at (3, 3) with id 1.
     */
    Map<Cell, Integer> ids = new HashMap<>();
    final List<AntichessPieceMove> moves = new ArrayList<>();
    GameSide side = GameSide.FIRST;
    /** A move deciding its promotion that reached the far row waits for the piece chosen. */
    boolean promoting;

    Rules() {
      load(null, true);
    }

    public GameSide getSide() {
      return side;
    }

    public List<AntichessPieceMove> getMoves() {
      return moves;
    }

    /**
     * Returns null for a refused move; an accepted move is appended to moves and answered with a
     * MoveOutcome.
     */
    public Move makeMove(AntichessPieceMove m) {
      // A move with no source cell is the promotion choice. It is accepted only while promoting,
      // and it passes the turn with an empty diff.
      if (m.getFromCell() == null) {
        if (!promoting) return null;
        promoting = false;
        moves.add(m);
        side = side.opponent();
        return new MoveOutcome(new BoardDiff<P>(List.of(), List.of(), List.of(), List.of()));
      }
      Cell from = m.getFromCell();
      Cell to = m.getToCell();
      Integer id = ids.get(from);
      // A move is refused when the game is over, when the source is empty or holds the other
      // side's piece, or when the step exceeds one square in row or column, as a king moves.
      if (getOutcome().isFinished() || id == null || id != side.ordinal()
          || Math.abs(from.getRow() - to.getRow()) > 1 || Math.abs(from.getColumn() - to.getColumn()) > 1) {
        return null;
      }
      // The target's occupant is removed first, so putting the mover there captures it, and its id
      // goes into the diff's removed list.
      Integer taken = ids.remove(to);
      ids.put(to, ids.remove(from));
      moves.add(m);
      // Only a deciding move that reaches row 3 waits for a choice. The same side keeps the turn,
      // so its next move is the choice.
      promoting = m.getPromotionStatus() == AntichessPieceMove.PromotionStatus.DECIDING && to.getRow() == 3;
      side = promoting ? side : side.opponent();
      return new MoveOutcome(new BoardDiff<P>(List.of(), List.of(new PiecePosition<>(to, P.values()[id], id)),
          taken == null ? List.of() : List.of(taken), List.of()));
    }

    public CheckState getOutcome() {
      // With both pieces left, nothing is decided; otherwise the side that lost its piece wins.
      // For example, if FIRST's piece (id 0) takes SECOND's, only id 0 remains, so SECOND wins.
      return ids.size() == 2 ? CheckState.NONE : CheckState.of(ids.containsValue(0) ? GameSide.SECOND : GameSide.FIRST);
    }

    /**
     * Resets to the start, then replays the moves. A move refused during replay is dropped
     * silently, and true is still returned.
     */
    public boolean loadGame(TwoPlayerBoardGameSettings s, Dimension d, List<AntichessPieceMove> m) {
      load(s, false);
      m.forEach(this::makeMove);
      return true;
    }

    public boolean isOver() {
      return getOutcome().isFinished();
    }

    /**
     * The map and the move list are copied, so play on the copy leaves this game unchanged.
     */
    public BoardGame<P, Cell, Dimension> copy() {
      Rules copy = new Rules();
      copy.ids = new HashMap<>(ids);
      copy.moves.addAll(moves);
      copy.side = side;
      copy.promoting = promoting;
      return copy;
    }

    public int getMoveCount() {
      return moves.size();
    }

    public Dimension getDimension() {
      return Dimension.of(4, 4);
    }

    /**
     * Sets the starting position and an empty history, with FIRST to move.
     */
    public void load(TwoPlayerBoardGameSettings s, boolean isNewGame) {
      ids = new HashMap<>(Map.of(Cell.of(0, 0), 0, Cell.of(3, 3), 1));
      moves.clear();
      side = GameSide.FIRST;
    }
  }

  /** The computer: remembers when it is asked, and answers when the test says. */
  static final class Computer extends Player {
    /**
     * Holds the game id of every requestMove in order; the test answers through session.sendMove.
     */
    final List<String> asked = new ArrayList<>();

    Computer(GameSide side) {
      super(side, "AI");
    }

    public void requestMove(String gameId, BoardGame<?, ?, ?> game, TimeProfile profile) {
      asked.add(gameId);
    }

    public void cancel() {
    }

    public void onGameOver() {
    }
  }

  Rules rules;
  Computer computer;
  GameSession<P, Cell, Dimension, AntichessPieceMove> session;
  GameLoader<P, Cell, Dimension, AntichessPieceMove> loader;
  GameStateHolder holder;
  GameController<P, Cell, Dimension, AntichessPieceMove> clock;
  final List<Move> shown = new ArrayList<>();
  final List<EventType> events = new ArrayList<>();
  final List<String> results = new ArrayList<>();
  ScoreStore scores;
  MoveSourceHolder<AntichessPieceMove> input;
  /**
   * The human plays FIRST against an EASY computer with a time limit.
   */
  TwoPlayerBoardGameSettings settings =
      TwoPlayerBoardGameSettings.onePlayer(GameSide.FIRST, AIDifficulty.EASY, TimeConstraints.TIME_10);

  /** The game's parts, wired as the component wires them. */
  void build() {
    LogWriterFactory logs = new LogWriterFactory(new LogConfig());
    AndroidPreferences prefs = new AndroidPreferences(RuntimeEnvironment.getApplication()
        .getSharedPreferences("test", Context.MODE_PRIVATE));
    // Runs each event at once on the caller, so event types are recorded before the assertions
    // run.
    ExecutorEventDispatcher<Event> bus = new ExecutorEventDispatcher<>(Runnable::run);
    bus.subscribe(e -> events.add(((Event) e).getType()));
    rules = new Rules();
    holder = new GameStateHolder();
    scores = new ScoreStore(prefs, new app.online.GameServices(new app.online.GameServices.Hub(), "p1", "Alice"));
    // Records each showResult call as "winner +points", where points print as null when none are
    // passed. Every other call returns null.
    SceneHost view = (SceneHost) Proxy.newProxyInstance(SceneHost.class.getClassLoader(),
        new Class<?>[] {SceneHost.class}, (p, m, a) -> {
          if (m.getName().equals("showResult")) results.add(((CheckState) a[0]).winner + " +" + a[1]);
          return null;
        });
    Observable<GameClock> clocks = new Observable<>();
    PlayerInfo<P, Cell, Dimension, AntichessPieceMove> info = new PlayerInfo<>(holder, rules);
    GamePresenter presenter = new GamePresenter(logs, scores, new Tracker(prefs), new WinPoints(), holder,
        new GamePresenter.GameFlags(true), bus);
    input = new MoveSourceHolder<>(() -> view);
    GameOverHandler<P, Cell, Dimension, AntichessPieceMove> gameOver =
        new GameOverHandler<>(rules, input, presenter, clocks, bus, holder);
    clock = new GameController<>(logs, null, () -> {}, gameOver, info, clocks, null);
    // The computer-player factory stores each Computer it makes in the field, so tests can read
    // which side it plays and when it was asked to move.
    PlayerFactory<AntichessPieceMove> players = new PlayerFactory<>(holder, d -> null, null,
        (side, name, source) -> computer = new Computer(side), info, scores, null);
    // The loader is built after the session and takes the session as an argument, so the session
    // reaches the loader through a supplier read at call time.
    session = new GameSession<>(rules, players, clocks, new GameEventForwarder<>(shown::add, bus), holder, null,
        gameOver, info, input, () -> loader, bus);
    GamePersistence<P, Cell, Dimension, AntichessPieceMove> persistence = new GamePersistence<>(logs, holder, rules,
        clocks, new Serializer<>(), d -> new AntichessMoveCompressor((Dimension) d));
    loader = new GameLoader<>(logs, persistence, new AutosaveStore<>(persistence, new Storage(prefs), logs),
        new SideManager(), rules, holder, players, clock, session, input, new AntichessPieceMoveReader(Dimension.of(4, 4)));
  }

  @Before
  public void setUp() {
    build();
    // The computer plays SECOND, so the human moves first in "g1".
    loader.startNew(settings, settings.getMutableTimeProfile(), null, "g1");
  }

  @Test
  public void theGameEndsOnceWithTheResultShownAndTheWinScoredOnce() {
    // FIRST steps to (1, 1) and the computer answers to (2, 2). FIRST then lands on (2, 2) and
    // takes SECOND's only piece.
    session.play(step(0, 0, 1, 1));
    session.sendMove("g1", "AI", step(3, 3, 2, 2));
    // White takes: black has lost its only piece, so black wins.
    session.play(step(1, 1, 2, 2));
    // The human's loss earns no points, so the result shows null points and the best score stays
    // 0.
    assertEquals(List.of("SECOND +null"), results);
    assertTrue(events.contains(EventType.PIECES_CAPTURED));
    assertTrue(events.contains(EventType.TWO_PLAYER_GAME_ENDED));
    // Once the game has ended, play refuses any further move.
    assertFalse(session.play(step(2, 2, 3, 3)));
    assertEquals(0, scores.getBestScore(ScoreKey.ONE_PLAYER));
  }

  @Test
  public void surrenderingLosesAndAWinAgainstTheComputerScoresOnce() {
    assertTrue(session.canSurrender());
    // SECOND, the computer's side, gives up, so FIRST, the human, wins with 20 points.
    session.surrenderForSide(GameSide.SECOND);
    assertFalse(session.canSurrender());
    assertEquals(List.of("FIRST +20"), results);
    assertEquals(20, scores.getBestScore(ScoreKey.ONE_PLAYER));
    // Forcing the session to look running and ending it again must not score the win a second
    // time.
    session.running = true;
    session.endGame();
    assertEquals(20, scores.getBestScore(ScoreKey.ONE_PLAYER));
  }

  @Test
  public void theClockRunningOutLoses() {
    assertNull(clocksResult());
    // Restoring a game where the side to move has no time left ends it at once.
    clock.loadTimeProfile(TwoPlayerImmutableTimeProfile.create(TwoPlayerMutableTimeProfile.create(0, 300)));
    assertEquals(List.of("SECOND +null"), results);
    assertTrue(session.isTimeUp());
  }

  /** Moves from a source to a target cell, as the game's interaction makes them. */
  static InteractionProvider moves(boolean deciding) {
    return new InteractionProvider() {
      public Cell getCell() {
        return null;
      }

      public boolean allowsUndo() {
        return true;
      }

      public PieceMove decideMove(Cell source, Cell target) {
        return deciding ? AntichessPieceMove.deciding(source, target) : AntichessPieceMove.noPromotion(source, target);
      }
    };
  }

  final List<ChoiceRequest> choices = new ArrayList<>();

  /** The board's controller over a board view, with a host that records the choices it is asked to show. */
  BoardController<Cell> controller(boolean deciding) {
    // Starts the headless GL setup for this test only; stopGdx shuts it down after each test.
    BoardTest.startGdx();
    Observable<BoardScene<?, Cell, Dimension>> view = new Observable<>();
    view.setValue(BoardTest.board());
    // The host records the first argument of every call it receives as a choice request.
    NavigationHost host = (NavigationHost) Proxy.newProxyInstance(NavigationHost.class.getClassLoader(),
        new Class<?>[] {NavigationHost.class}, (p, m, a) -> choices.add((ChoiceRequest) a[0]));
    // Offers queen and king only while Rules waits for a promotion choice, and an empty list
    // otherwise.
    AntichessRulesState promotions = (AntichessRulesState) Proxy.newProxyInstance(
        AntichessRulesState.class.getClassLoader(), new Class<?>[] {AntichessRulesState.class},
        (p, m, a) -> rules.promoting ? List.of(AntichessPieceType.WHITE_QUEEN, AntichessPieceType.WHITE_KING) : List.of());
    return new AntichessBoardController(session, input, moves(deciding),
        new HighlightRenderer<>(view, ((Board<?>) view.value).context.assets, new LogWriterFactory(new LogConfig())),
        () -> host, promotions);
  }

  @After
  public void stopGdx() {
    // Only tests that built a controller started the application, so the null check skips the
    // others. Clearing the field keeps the next test's check correct.
    if (BoardTest.app != null) BoardTest.stopGdx();
    BoardTest.app = null;
  }

  @Test
  public void touchingAPieceThenATargetMovesItAndLightsItsTargets() {
    BoardController<Cell> controller = controller(false);
    CoordinateSelector<Cell> touch = new CoordinateSelector<>(controller);
    session.begin();
    // (3, 3) holds SECOND's piece, which the human does not move, so nothing is selected.
    touch.onTap(Cell.of(3, 3), 1, false, false);
    assertNull(controller.selected);
    // The game is paused while the menu is open: the board takes no input.
    session.suspended = true;
    touch.onTap(Cell.of(0, 0), 1, false, false);
    assertNull(controller.selected);
    session.suspended = false;
    touch.onTap(Cell.of(0, 0), 1, false, false);
    // From (0, 0) the listed cells are the piece's own cell and its three neighbours, and four
    // marks sit on the board's pieces layer.
    assertEquals(List.of(Cell.of(0, 0), Cell.of(0, 1), Cell.of(1, 0), Cell.of(1, 1)), controller.highlights.cells);
    assertEquals(4, controller.highlights.marks.stream()
        .filter(mark -> mark.getParent() == ((Board<?>) controller.highlights.board.value).pieces).count());
    // A cell out of reach drops the selection; the piece, picked again, is dragged to its target.
    touch.onTap(Cell.of(2, 2), 1, false, false);
    assertNull(controller.selected);
    assertTrue(controller.highlights.marks.isEmpty());
    touch.onTap(Cell.of(0, 0), 1, false, false);
    // Pressing on (0, 0) and releasing on (1, 1) makes the move, which puts id 0 there and hands
    // the turn to the computer for "g1".
    touch.onTouchDown(Cell.of(0, 0), null, false);
    touch.onTouchUp(Cell.of(1, 1), null, false);
    assertEquals(Integer.valueOf(0), rules.ids.get(Cell.of(1, 1)));
    assertEquals(List.of("g1"), computer.asked);
    // While the computer thinks, the board takes no move.
    touch.onTap(Cell.of(3, 3), 1, false, false);
    assertNull(controller.selected);
  }

  @Test
  public void aPieceReachingTheFarRowAsksWhichPieceItBecomes() {
    BoardController<Cell> controller = controller(true);
    session.begin();
    // FIRST moves (0, 0) to (1, 1), the computer (3, 3) to (3, 2), FIRST (1, 1) to (2, 1), and the
    // computer back to (3, 3). Each human move is a select on the piece and then one on its
    // target.
    controller.select(Cell.of(0, 0), 1, true, true);
    controller.select(Cell.of(1, 1), 1, true, true);
    session.sendMove("g1", "AI", step(3, 3, 3, 2));
    controller.select(Cell.of(1, 1), 1, true, true);
    controller.select(Cell.of(2, 1), 1, true, true);
    session.sendMove("g1", "AI", step(3, 2, 3, 3));
    // Row 2 is not the far row, so no choice has been requested yet.
    assertTrue(choices.isEmpty());
    controller.select(Cell.of(2, 1), 1, true, true);
    controller.select(Cell.of(3, 1), 1, true, true);
    // Reaching (3, 1) keeps FIRST on the move and asks the host for a piece choice.
    PieceChoice choice = (PieceChoice) choices.get(0);
    assertEquals(List.of(AntichessPieceType.WHITE_QUEEN, AntichessPieceType.WHITE_KING), choice.pieces);
    // The computer has still had only two requests, since the turn did not pass.
    assertEquals(2, computer.asked.size());
    choice.choose(AntichessPieceType.WHITE_KING);
    // The choice is sent as a promotion move with no source cell, which completes the turn and
    // asks the computer a third time.
    assertEquals(AntichessPieceMove.promoteTo(AntichessPieceType.WHITE_KING), rules.moves.get(rules.moves.size() - 1));
    assertEquals(3, computer.asked.size());
  }

  /**
   * Returns the first result shown, or null before the game has ended.
   */
  String clocksResult() {
    return results.isEmpty() ? null : results.get(0);
  }

  @Test
  public void restartingWithSidesSwappedLetsTheComputerOpen() {
    // Swapping sides puts the human on SECOND, so the new game "g2" asks the computer, now FIRST,
    // to open, and its step from (0, 0) to (1, 0) is accepted.
    loader.sideManager.assignSides(settings, true);
    loader.startNew(settings, settings.getMutableTimeProfile(), null, "g2");
    assertEquals(GameSide.SECOND, holder.getState().settings.humanSide);
    assertEquals(GameSide.FIRST, computer.side);
    assertEquals(List.of("g2"), computer.asked);
    assertTrue(session.sendMove("g2", "AI", step(0, 0, 1, 0)));
  }
}
