/*
 * Move source with nothing to give: hasMove is always false, getMove always null.
 */
package app.boardgame;

import com.rensalix.serializable.move.PieceMove;

public class NullMoveSource<MOVE extends PieceMove> implements MoveSource<MOVE> {
    @Override
    public MOVE getMove() {
        return null;
    }

    @Override
    public boolean hasMove() {
        return false;
    }
}
