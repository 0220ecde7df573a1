/*
 * Player whose three callbacks do nothing, so asking it for a move, cancelling or ending the game
 * starts no work and sends nothing.
 */
package app.player;

import app.board.BoardGame;

import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.timecontrol.TimeProfile;

public final class HumanPlayer extends Player {

    public HumanPlayer(GameSide side, String name) {
        super(side, name);
    }

    @Override
    public void onGameOver() {}

    @Override
    public void requestMove(
            String gameId, BoardGame<?, ?, ?> boardGame, TimeProfile timeProfile) {}

    @Override
    public void cancel() {}
}
