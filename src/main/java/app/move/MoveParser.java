/*
 * Turns a Base64 string of player moves into typed moves appended to a copy of the given list,
 * decoding each four-byte block through the subclass's decodeMove.
 */
package app.move;

import com.badlogic.gdx.utils.Base64Coder;
import com.rensalix.serializable.move.PieceMove;

import java.util.ArrayList;
import java.util.List;

public abstract class MoveParser<MOVE extends PieceMove> implements MoveReader<MOVE> {

    public abstract MOVE decodeMove(byte[] data, int idx);

    public List<MOVE> parseMoves(List<MOVE> moves, String playerMoves) {
        List<MOVE> allMoves = new ArrayList<>(moves);
        if (playerMoves == null || playerMoves.isEmpty()) { return allMoves; }
        try {
            byte[] data = Base64Coder.decode(playerMoves);
            // Steps through four-byte blocks and ignores any shorter tail: 10 decoded bytes yield
            // moves at offsets 0 and 4 only.
            for (int i = 0; i <= data.length - 4; i+=4) {
                MOVE m = decodeMove(data, i);
                allMoves.add(m);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return allMoves;
    }
}
