package app.player;

import app.board.BoardGame;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.timecontrol.TimeProfile;

import app.events.CodedEvent;

import java.util.Objects;

import logging.LogWriter;
import logging.Logger;

import tasks.DeferredCall;

/**
 * Runs on the AI executor service. It chooses a move on the copied board, then hands the move to
 * the lightweight executor.
 */
public final class AiMoveTask
        implements Runnable {

    public final AiPlayer<?> owner;
    public final BoardGame game;
    public final TimeProfile profile;
    public final String gameId;

    @Override
    public final void run() {
        AiPlayer<?> owner = this.owner;
        BoardGame game = this.game;
        TimeProfile profile = this.profile;
        String gameId = this.gameId;
        Objects.requireNonNull(owner);
        try {
            PieceMove chooseMove = owner.moveFinder.chooseMove(game, owner.side, profile);
            // The move is not applied on this thread. DeferredCall carries it, with the owner and
            // game id, to the other executor.
            owner.executor.execute(new DeferredCall(owner, gameId, chooseMove, 4));
        } catch (Throwable e) {
            Logger logger = owner.logger;
            Object[] objArr = {e};
            ((LogWriter) logger).error("AI player throw an exception %s", objArr);
            owner.resultListener.dispatch(new CodedEvent(0));
        }
    }

    public AiMoveTask(AiPlayer<?> aiPlayer, BoardGame boardGame, TimeProfile timeProfile, String gameId) {
        this.owner = aiPlayer;
        this.game = boardGame;
        this.profile = timeProfile;
        this.gameId = gameId;
    }
}
