package app.boardgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import com.badlogic.gdx.backends.android.AndroidPreferences;
import com.rensalix.serializable.move.ChessBasedPieceMove;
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
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.board.BoardGame;
import app.board.BoardGameController;
import app.events.Event;
import app.events.EventType;
import app.events.ExecutorEventDispatcher;
import app.leaderboard.ScoreKey;
import app.observable.Observable;
import app.player.Player;
import app.scores.ScoreStore;
import app.sound.Sound2;
import app.tracking.Tracker;
import changes.BoardDiff;
import com.rensalix.serializable.timecontrol.TimeProfile;
import logging.LogConfig;
import logging.Logger2;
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

  enum P implements Piece {
    WHITE, BLACK;

    public int getId() {
      return ordinal();
    }
  }

  static final class Step implements ChessBasedPieceMove {
    final Cell from;
    final Cell to;

    Step(Cell from, Cell to) {
      this.from = from;
      this.to = to;
    }

    public Cell getFromCell() {
      return from;
    }

    public Cell getToCell() {
      return to;
    }

    public boolean isOnboardMove() {
      return true;
    }
  }

  /** Two kings' walk on 4x4: a move goes one square; landing on the other piece takes it. */
  static final class Rules implements BoardGameController<P, Cell, Dimension, Step> {
    final Map<Cell, Integer> ids = new HashMap<>();
    final List<Step> moves = new ArrayList<>();
    GameSide side = GameSide.FIRST;

    Rules() {
      ids.put(Cell.of(0, 0), 0);
      ids.put(Cell.of(3, 3), 1);
    }

    public GameSide getSide() {
      return side;
    }

    public List<Step> getMoves() {
      return moves;
    }

    public Move makeMove(Step m) {
      Integer id = ids.get(m.from);
      if (getValidator().isFinished() || id == null || id != side.ordinal()
          || Math.abs(m.from.getRow() - m.to.getRow()) > 1 || Math.abs(m.from.getColumn() - m.to.getColumn()) > 1) {
        return null;
      }
      Integer taken = ids.remove(m.to);
      ids.put(m.to, ids.remove(m.from));
      moves.add(m);
      side = side.opponent();
      return new MoveOutcome(new BoardDiff<P>(List.of(), List.of(new PiecePosition<>(m.to, P.values()[id], id)),
          taken == null ? List.of() : List.of(taken), List.of()));
    }

    public CheckState getValidator() {
      return ids.size() == 2 ? CheckState.NONE : CheckState.of(ids.containsValue(0) ? GameSide.SECOND : GameSide.FIRST);
    }

    public boolean loadGame(TwoPlayerBoardGameSettings s, Dimension d, List<Step> m) {
      return false;
    }

    public boolean isOver() {
      return getValidator().isFinished();
    }

    public BoardGame<P, Cell, Dimension> copy() {
      return this;
    }

    public int getMoveCount() {
      return moves.size();
    }

    public Dimension getDimension() {
      return Dimension.of(4, 4);
    }

    public void load(TwoPlayerBoardGameSettings s, boolean isNewGame) {
    }
  }

  /** The computer: remembers when it is asked, and answers when the test says. */
  static final class Computer extends Player {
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
  GameSession<P, Cell, Dimension, Step> session;
  GameStateHolder holder;
  GameController<P, Cell, Dimension, Step> clock;
  final List<Move> shown = new ArrayList<>();
  final List<EventType> events = new ArrayList<>();
  final List<String> results = new ArrayList<>();
  ScoreStore scores;

  @Before
  public void setUp() {
    Logger2 logs = new Logger2(new LogConfig());
    AndroidPreferences prefs = new AndroidPreferences(RuntimeEnvironment.getApplication()
        .getSharedPreferences("test", Context.MODE_PRIVATE));
    ExecutorEventDispatcher<Event> bus = new ExecutorEventDispatcher<>(Runnable::run);
    bus.subscribe(e -> events.add(((Event) e).getType()));
    rules = new Rules();
    computer = new Computer(GameSide.SECOND);
    holder = new GameStateHolder();
    TwoPlayerBoardGameSettings settings =
        TwoPlayerBoardGameSettings.onePlayer(GameSide.FIRST, AIDifficulty.EASY, TimeConstraints.TIME_10);
    holder.state = new GameState(settings, "g1", "Antichess", null, false,
        new app.player.HumanPlayer(GameSide.FIRST, "You"), computer);
    scores = new ScoreStore(prefs);
    SceneHost view = (SceneHost) Proxy.newProxyInstance(SceneHost.class.getClassLoader(),
        new Class<?>[] {SceneHost.class}, (p, m, a) -> {
          if (m.getName().equals("showResult")) results.add(((CheckState) a[0]).winner + " +" + a[1]);
          return null;
        });
    Observable<GameClock> clocks = new Observable<>();
    PlayerInfo<P, Cell, Dimension, Step> info = new PlayerInfo<>(holder, rules);
    GamePresenter presenter = new GamePresenter(logs, scores, new Tracker(prefs), new Sound2(), holder,
        new GamePresenter.GameFlags(true), bus);
    GameOverHandler<P, Cell, Dimension, Step> gameOver =
        new GameOverHandler<>(rules, new MoveSourceHolder<>(() -> view), presenter, clocks, bus, holder);
    clock = new GameController<>(logs, null, () -> {}, gameOver, info, clocks, null);
    clock.loadTimeProfile(settings.getMutableTimeProfile());
    PlayerFactory<Step> players = new PlayerFactory<>(holder, null, null, null, info, scores, null);
    session = new GameSession<>(rules, players, clocks, new GameEventForwarder<>(shown::add, bus), holder, null,
        gameOver, info, null, null, bus);
    session.begin();
  }

  @Test
  public void aMoveIsMadeShownAndTheComputerIsAskedForItsAnswer() {
    assertFalse(session.play(new Step(Cell.of(0, 0), Cell.of(2, 2))));
    assertEquals(List.of(EventType.INVALID_MOVE), events);
    assertTrue(computer.asked.isEmpty());

    assertTrue(session.play(new Step(Cell.of(0, 0), Cell.of(1, 1))));
    assertEquals(1, shown.size());
    assertEquals(EventType.MOVE_MADE, events.get(1));
    assertEquals(List.of("g1"), computer.asked);

    // The computer's answer arrives for this game and is made; one for another game is not.
    assertFalse(session.sendMove("old", "AI", new Step(Cell.of(3, 3), Cell.of(2, 2))));
    assertTrue(session.sendMove("g1", "AI", new Step(Cell.of(3, 3), Cell.of(2, 3))));
    assertEquals(GameSide.FIRST, rules.getSide());
  }

  @Test
  public void theGameEndsOnceWithTheResultShownAndTheWinScoredOnce() {
    session.play(new Step(Cell.of(0, 0), Cell.of(1, 1)));
    session.sendMove("g1", "AI", new Step(Cell.of(3, 3), Cell.of(2, 2)));
    // White takes: black has lost its only piece, so black wins.
    session.play(new Step(Cell.of(1, 1), Cell.of(2, 2)));
    assertEquals(List.of("SECOND +null"), results);
    assertTrue(events.contains(EventType.PIECES_CAPTURED));
    assertTrue(events.contains(EventType.TWO_PLAYER_GAME_ENDED));
    assertFalse(session.play(new Step(Cell.of(2, 2), Cell.of(3, 3))));
    assertEquals(0, scores.getBestScore(ScoreKey.ONE_PLAYER));
  }

  @Test
  public void surrenderingLosesAndAWinAgainstTheComputerScoresOnce() {
    session.surrenderForSide(GameSide.SECOND);
    assertEquals(List.of("FIRST +20"), results);
    assertEquals(20, scores.getBestScore(ScoreKey.ONE_PLAYER));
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

  String clocksResult() {
    return results.isEmpty() ? null : results.get(0);
  }
}
