/*
 * Picks a uniformly random legal move after a fixed 200 ms pause. It reads the move list by
 * casting the board to AbstractBoardGame, so any other BoardGame fails with a ClassCastException.
 * The random source comes from a shared memoized supplier.
 */
package app.ai;

import app.board.AbstractBoardGame;
import app.board.BoardGame;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.timecontrol.TimeProfile;

import errors.ErrorLog;

import java.util.List;
import java.util.Random;

import random.Randoms;

import strategy.MoveSource;

import supplier.MemoizedSupplier;

public class RandomAiMover<MOVE extends PieceMove> implements MoveSource<MOVE> {
    @Override
    public MOVE chooseMove(BoardGame boardGame, GameSide gameSide, TimeProfile timeProfile) {
        try {
            Thread.sleep(200L);
        } catch (InterruptedException e) {
            ErrorLog.record(e);
            // The InterruptedException is wrapped as the cause, which lets a caller checking
            // getCause tell a cancelled search from a real failure.
            throw new RuntimeException(e);
        }
        List<?> legalMoves = ((AbstractBoardGame) boardGame).getGame().getLegalMoves();
        if (legalMoves.isEmpty()) {
            throw new RuntimeException("There is no legal move. Something is wrong.");
        }
        // nextInt(size) gives an index from 0 to size-1, so three legal moves give 0, 1 or 2; the
        // empty check above matters because nextInt(0) throws.
        return (MOVE) legalMoves.get(
                ((Random) ((MemoizedSupplier) Randoms.RANDOM_SUPPLIER).value()).nextInt(legalMoves.size()));
    }
}
