/*
 * Extends the board view with the side to move, the played moves, the outcome, move input and
 * replay loading.
 */
package app.board;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

import java.util.List;

import moves.Move;

import pieces.Piece;

import outcome.CheckState;

public interface BoardGameController<
        TYPE extends Piece,
        COORD extends Coordinate,
        DIM extends DimensionType<COORD>,
        MOVE extends PieceMove>
    extends BoardGame<TYPE, COORD, DIM> {
    GameSide getSide();

    List<MOVE> getMoves();

    /**
     * AbstractBoardGame returns null here when the move is illegal or the game has finished.
     */
    Move makeMove(MOVE m);

    CheckState getOutcome();

    /**
     * AbstractBoardGame returns false when dim differs from the current board's dimension.
     */
    boolean loadGame(TwoPlayerBoardGameSettings settings, DIM dim, List<MOVE> moves);
}
