/*
 * Sends either one move or a list of moves for a given game and player, each returning a boolean.
 */
package app.player;

import com.rensalix.serializable.move.PieceMove;

import java.util.List;

public interface MoveSender<MOVE extends PieceMove> {
    boolean sendMoves(String gameId, String playerId, List<MOVE> moves);

    boolean sendMove(String gameId, String playerId, MOVE move);
}
