/*
 * Builds the game clock around this controller and publishes it through the clock holder; the
 * controller itself implements the clock listener, game context and time keeper roles. Time
 * queries go straight to the clock: isClockRunning is true while the clock is not out of time, and
 * the seconds left per side come from its time profile. loadTimeProfile replaces the clock's
 * times, updates the move history, and asks the game-over handler to judge when either side has
 * run out.
 */
package app.boardgame;

import app.game.CellSelector;
import app.game.SideProvider;
import app.game.TimeKeeper;
import logging.LogWriterFactory;
import app.observable.Observable;
import pieces.Piece;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;
import com.rensalix.serializable.timecontrol.TwoPlayerTimeProfile;
import timer.ClockListener;
import timer.GameClock;
import timer.GameContext;
import timer.Scheduler;

import java.util.Objects;

public class GameController<TYPE extends Piece,
        COORD extends Coordinate,
        DIM extends DimensionType<COORD>,
        MOVE extends PieceMove> implements ClockListener, GameContext, TimeKeeper {
    public final CellSelector<COORD> cellSelector;
    public final GameClock clock;
    public final Scheduler scheduler;
    public final MoveHistory<MOVE> moveHistory;
    public final GameOverHandler<TYPE, COORD, DIM, MOVE> gameOverHandler;
    public final SideProvider sideProvider;

    /**
     * Construction publishes the new clock through clockHolder. The clock receives this controller
     * before scheduler, moveHistory and gameOverHandler are assigned, so a callback during construction
     * would see them null.
     */
    public GameController(LogWriterFactory loggerFactory,
                         Scheduler scheduler,
                         MoveHistory<MOVE> moveHistory,
                         GameOverHandler<TYPE, COORD, DIM, MOVE> gameOverHandler,
                         SideProvider sideProvider,
                         Observable<GameClock> clockHolder,
                         CellSelector<COORD> cellSelector) {
        this.cellSelector = cellSelector;
        // sideProvider is checked before the clock is built, because the clock gets a supplier that
        // reads sideProvider's side.
        Objects.requireNonNull(sideProvider);
        // The controller passes itself for two of the clock's parameters, and the id 0
        // FadeOutActionProvider lets the clock read sideProvider's side each time it asks, rather
        // than holding a fixed side.
        this.clock = new GameClock(loggerFactory,
                this,
                this,
                new FadeOutActionProvider(sideProvider, 0),
                cellSelector);
        clockHolder.setValue(clock);
        this.scheduler = scheduler;
        this.moveHistory = moveHistory;
        this.gameOverHandler = gameOverHandler;
        this.sideProvider = sideProvider;
    }

    @Override
    public boolean isClockRunning() {
        return !clock.isOutOfTime();
    }

    public void loadTimeProfile(TwoPlayerTimeProfile timeProfile) {
        clock.timeProfile.loadState(timeProfile);
        // The history update runs after the new profile is in place and before the out-of-time
        // check.
        moveHistory.update();

        // Either side being out of time is enough to ask the handler to judge; when neither is,
        // loading ends after the history update.
        if (clock.isSideOutOfTime(GameSide.FIRST)
                || clock.isSideOutOfTime(GameSide.SECOND)) {
            gameOverHandler.judgeGame();
        }
    }

    @Override
    public int getTimeLeftForSideSec(GameSide side) {
        // Reads straight from the clock's time profile, so a value loaded by loadTimeProfile shows
        // up here at once.
        return clock.timeProfile.getTimeLeftForSideSec(side);
    }
}
