/*
 * Minimal board-game view used by players: whether play is over, a copy to work on, the move
 * count, the board dimension and loading from settings.
 */
package app.board;

import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

import pieces.Piece;

public interface BoardGame<TYPE extends Piece, COORD extends Coordinate, DIM extends DimensionType<COORD>> {
    boolean isOver();

    /**
     * AiPlayer searches on such a copy, not on the live board.
     */
    BoardGame<TYPE, COORD, DIM> copy();

    int getMoveCount();

    DIM getDimension();

    void load(TwoPlayerBoardGameSettings twoPlayerBoardGameSettings, boolean isNewGame);
}
