/*
 * Round-trips a game through GamePersistence. It saves settings, clocks and three antichess moves
 * taken from a proxied controller, loads the bytes back and compares each part. It then checks
 * that bytes which are not a save load as null.
 */
package app.boardgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.rensalix.serializable.antichess.models.AntichessPieceMove;
import com.rensalix.serializable.antichess.models.AntichessPieceType;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.settings.TimeConstraints;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.state.TwoPlayerBoardGameState;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;
import com.rensalix.serializable.timecontrol.TwoPlayerMutableTimeProfile;
import java.lang.reflect.Proxy;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.antichess.AntichessMoveCompressor;
import app.board.BoardGameController;
import app.di.AntichessPieceMoveReader;
import app.observable.Observable;
import app.serial.Serializer;
import logging.LogConfig;
import logging.LogWriterFactory;
import timer.GameClock;

/**
 * A game saved by GamePersistence (moves packed four bytes each) reads back with its settings,
 * clocks and moves.
 */
@RunWith(RobolectricTestRunner.class)
public class GamePersistenceTest {

  @Test
  public void aSavedGameReadsBackWithItsMovesAndClocks() {
    LogWriterFactory logs = new LogWriterFactory(new LogConfig());
    // The third move carries a promotion, so reading the moves back uses the extra moves info
    // alongside the packed moves.
    List<AntichessPieceMove> played = List.of(
        AntichessPieceMove.noPromotion(Cell.of(1, 4), Cell.of(3, 4)),
        AntichessPieceMove.noPromotion(Cell.of(6, 3), Cell.of(4, 3)),
        AntichessPieceMove.withPromotion(Cell.of(6, 0), Cell.of(7, 0), AntichessPieceType.WHITE_KING));
    BoardGameController<AntichessPieceType, Cell, Dimension, AntichessPieceMove> rules =
        (BoardGameController) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {BoardGameController.class},
            (p, m, a) -> m.getName().equals("getMoves") ? played : Dimension.of(8, 8));
    GameStateHolder holder = new GameStateHolder();
    TwoPlayerBoardGameSettings settings =
        TwoPlayerBoardGameSettings.onePlayer(GameSide.SECOND, AIDifficulty.HARD, TimeConstraints.TIME_10);
    holder.state = new GameState(settings, "g7", "Antichess", null, false, null, null);
    Observable<GameClock> clocks = new Observable<>();
    // The clock is built without its other collaborators; only its time profile is set here.
    GameClock clock = new GameClock(logs, null, null, null, null);
    // FIRST has 412 seconds left and SECOND 95; both are checked after loading, so a swap between
    // the sides would show.
    clock.timeProfile.loadState(TwoPlayerMutableTimeProfile.create(412, 95));
    clocks.setValue(clock);
    GamePersistence<AntichessPieceType, Cell, Dimension, AntichessPieceMove> persistence = new GamePersistence<>(
        logs, holder, rules, clocks, new Serializer<>(), d -> new AntichessMoveCompressor((Dimension) d));

    // saveState's bytes go straight into loadState, so the round trip stays in memory.
    TwoPlayerBoardGameState<Cell, Dimension, AntichessPieceMove> state = persistence.loadState(persistence.saveState());

    assertEquals(settings, state.getGameSettings());
    assertEquals("g7", state.getId());
    assertEquals(Dimension.of(8, 8), state.getDimension());
    assertEquals(412, state.getTimeProfile().getTimeLeftForSideSec(GameSide.FIRST));
    assertEquals(95, state.getTimeProfile().getTimeLeftForSideSec(GameSide.SECOND));
    // The reader needs the loaded dimension to unpack the cells, and it must yield the same three
    // moves in the same order.
    assertEquals(played, new AntichessPieceMoveReader(state.getDimension())
        .parseMoves(state.getMoves(), state.getExtraMovesInfo()));
    // Three arbitrary bytes are not a save, and loadState answers with null instead of throwing.
    assertNull(persistence.loadState(new byte[] {1, 2, 3}));
  }
}
