package app.player;

import app.board.AbstractBoardGame;
import app.board.BoardGame;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.timecontrol.TimeProfile;

import app.events.CodedEvent;

import engine.RulesGame;

import java.util.Objects;

import logging.LogWriter;
import logging.Logger;

import pieces.Piece;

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
            // Played on the computer's copy, a pawn reaching its last row waits for its piece: the
            // computer takes the first the rules offer and sends it as the person's choice is sent.
            RulesGame rules = (RulesGame) ((AbstractBoardGame) game).getGame();
            rules.makeMove(chooseMove);
            if (!rules.getPieces().isEmpty()) {
                owner.executor.execute(new DeferredCall(owner, gameId, rules.createMove((Piece) rules.getPieces().get(0)), 4));
            }
        } catch (Throwable e) {
            // A search cancelled by a newer request (its thread interrupted) is no failure.
            if (e.getCause() instanceof InterruptedException) {
                return;
            }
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
