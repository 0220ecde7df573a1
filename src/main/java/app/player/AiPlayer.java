/*
 * Computer player that searches for moves off the caller's thread. requestMove cancels any earlier
 * search, copies the board and submits an AiMoveTask to the executor service, keeping its Future
 * in pendingMove. The task asks moveFinder for a move, hands the result to the lightweight
 * executor and reports failures through resultListener with a CodedEvent. Factory only bundles the
 * shared dependencies needed to build players.
 */
package app.player;

import app.board.BoardGame;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.timecontrol.TimeProfile;

import app.events.Event;
import app.events.EventDispatcher;

import javax.inject.Provider;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import logging.LogWriter;
import logging.Logger;
import logging.LoggerFactory;

import strategy.MoveSource;

public final class AiPlayer<MOVE extends PieceMove>
    extends Player {
    public final EventDispatcher<Event> resultListener;
    public final Executor executor;
    public final ExecutorService executorService;
    public final Logger logger;
    public final Provider<MoveSender<MOVE>> taskProvider;
    public final MoveSource<MOVE> moveFinder;
    /**
     * Future of the most recently submitted search; null until the first requestMove.
     */
    public Future<?> pendingMove;

    public AiPlayer(
            LoggerFactory loggerFactory,
            ExecutorService ioExecutor,
            Executor lightWeightExecutor,
            Provider<MoveSender<MOVE>> taskProvider,
            EventDispatcher<Event> resultListener,
            GameSide side,
            String name,
            MoveSource<MOVE> moveFinder) {
        super(side, name);
        logger = loggerFactory.getLogger(AiPlayer.class);
        this.resultListener = resultListener;
        this.moveFinder = moveFinder;
        this.executorService = ioExecutor;
        this.executor = lightWeightExecutor;
        this.taskProvider = taskProvider;
    }

    @Override
    public void cancel() {
        if (pendingMove != null) {
            ((LogWriter) logger).info("Stop AI player's thinking for game id %s", new Object[] {name});
            // Passing true interrupts a running search; if that ends in an exception caused by
            // InterruptedException, AiMoveTask returns without reporting an error.
            pendingMove.cancel(true);
        }
    }

    @Override
    public void requestMove(String gameId, BoardGame<?, ?, ?> boardGame, TimeProfile timeProfile) {
        // Cancelling first means an older search is interrupted before a new one is queued, so a
        // stale move is not sent after a newer request.
        cancel();
        // The task plays the chosen move on this copy, so the live board is not changed by the
        // search.
        BoardGame<?, ?, ?> boardGameCopy = boardGame.copy();
        Runnable aiTask = new AiMoveTask(this, boardGameCopy, timeProfile, gameId);
        pendingMove = executorService.submit(aiTask);
    }

    @Override
    public void onGameOver() {}

    /**
     * Plain holder of the dependencies each AiPlayer needs besides side, name and move source.
     */
    public static class Factory<MOVE extends PieceMove> {

        public final LoggerFactory loggerFactory;
        public final ExecutorService executorService;
        public final Executor executor;
        public final Provider<MoveSender<MOVE>> taskProvider;
        public final EventDispatcher<Event> resultListener;

        public Factory(
                LoggerFactory loggerFactory,
                ExecutorService executorService,
                Executor executor,
                Provider<MoveSender<MOVE>> taskProvider,
                EventDispatcher<Event> resultListener) {
            this.loggerFactory = loggerFactory;
            this.executorService = executorService;
            this.executor = executor;
            this.taskProvider = taskProvider;
            this.resultListener = resultListener;
        }
    }

}
