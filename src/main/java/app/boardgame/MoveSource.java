/*
 * Source of moves: hasMove tells whether getMove has one to give.
 */
package app.boardgame;

import com.rensalix.serializable.move.PieceMove;

public interface MoveSource<MOVE extends PieceMove> {
    MOVE getMove();
    boolean hasMove();
}
