/*
 * Tests that the computer player sends the move its finder returns, and that a second request
 * drops a search still in progress. Searches run on a single-thread executor. The sender records
 * each move as text, notes how many failure events had arrived, and opens a latch, so the test
 * thread waits for delivery instead of sleeping.
 */
package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.board.BoardGame;
import app.events.Event;
import app.events.ExecutorEventDispatcher;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.DimensionType;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import logging.LogConfig;
import logging.LogLevel;
import logging.LogWriterFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import strategy.MoveSource;

// Robolectric, so that an error the player logs reaches android.util.Log.
@RunWith(RobolectricTestRunner.class)
public class AiPlayerTest {
  /**
   * An empty move; the sender compares against this instance by identity to print true.
   */
  static final PieceMove MOVE = new PieceMove() {};

  /**
   * A minimal game: never over, copy returns the same object, no moves and no dimension.
   */
  static final BoardGame GAME = new BoardGame() {
    public boolean isOver() { return false; }
    public BoardGame copy() { return this; }
    public int getMoveCount() { return 0; }
    public DimensionType getDimension() { return null; }
    public void load(TwoPlayerBoardGameSettings settings, boolean isNewGame) {}
  };

  final List<String> sent = new CopyOnWriteArrayList<>();
  /**
   * A count of one, opened by the first sent move, which is all either test waits for.
   */
  final CountDownLatch delivered = new CountDownLatch(1);
  final ExecutorEventDispatcher<Event> results = new ExecutorEventDispatcher<>(Runnable::run);
  final List<Event> failures = new CopyOnWriteArrayList<>();
  /**
   * Starts at -1, so the zero check fails if no move was sent. It is volatile because the sender
   * writes it and the test thread reads it.
   */
  volatile int failuresWhenSent = -1;

  AiPlayer<PieceMove> player(ExecutorService search, MoveSource<PieceMove> finder) {
    LogConfig config = new LogConfig();
    // Only errors are logged.
    config.level = LogLevel.ERROR;
    MoveSender<PieceMove> sender = new MoveSender<PieceMove>() {
      public boolean sendMoves(String gameId, String playerId, List<PieceMove> moves) { return false; }
      public boolean sendMove(String gameId, String playerId, PieceMove move) {
        sent.add(gameId + " " + playerId + " " + (move == MOVE));
        failuresWhenSent = failures.size();
        delivered.countDown();
        return true;
      }
    };
    // The search executor runs the finder and the second executor runs inline; failure events go
    // to results, and the player plays SECOND with id cpu.
    return new AiPlayer<>(new LogWriterFactory(config), search, Runnable::run, () -> sender,
        results, GameSide.SECOND, "cpu", finder);
  }

  @Test
  public void theComputersMoveIsSentToItsGame() throws Exception {
    ExecutorService search = Executors.newSingleThreadExecutor();
    player(search, (game, side, profile) -> MOVE).requestMove("g1", GAME, null);
    assertTrue(delivered.await(5, TimeUnit.SECONDS));
    // One message: game id, player id, and true because the MOVE instance was sent.
    assertEquals(List.of("g1 cpu true"), sent);
    search.shutdown();
  }

  @Test
  public void aNewRequestCancelsTheStaleSearch() throws Exception {
    ExecutorService search = Executors.newSingleThreadExecutor();
    CountDownLatch started = new CountDownLatch(1);
    // Only the first call, while the latch is still closed, blocks for ten seconds unless
    // interrupted; later calls return MOVE at once.
    AiPlayer<PieceMove> player = player(search, (game, side, profile) -> {
      if (started.getCount() > 0) {
        started.countDown();
        try {
          Thread.sleep(10_000);
        } catch (InterruptedException e) {
          throw new RuntimeException(e);
        }
      }
      return MOVE;
    });
    // Every event on results counts as a failure; the sender snapshots the count when it sends.
    results.subscribe(event -> failures.add((Event) event));
    player.requestMove("old", GAME, null);
    assertTrue(started.await(5, TimeUnit.SECONDS));
    // Issued while the old search sleeps; with one search thread, the new search runs only after
    // the old one ends.
    player.requestMove("new", GAME, null);
    assertTrue(delivered.await(5, TimeUnit.SECONDS));
    // Shutdown and await let the old search finish before sent is checked, so a late move from it
    // would show up in the list.
    search.shutdown();
    search.awaitTermination(5, TimeUnit.SECONDS);
    assertEquals(List.of("new cpu true"), sent);
    // The cancelled search reported no failure (the searches run one after the other).
    assertEquals(0, failuresWhenSent);
  }
}
