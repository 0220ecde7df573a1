/*
 * Base for every kind of player, holding its side and name. The game drives it through
 * requestMove, cancel to stop any work in progress, and onGameOver.
 */
package app.player;

import app.board.BoardGame;

import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.timecontrol.TimeProfile;

public abstract class Player {
    public final GameSide side;
    public final String name;

    public Player(GameSide side, String name) {
        this.side = side;
        this.name = name;
    }

    public abstract void requestMove(
            String gameId, BoardGame<?, ?, ?> boardGame, TimeProfile timeProfile);

    public abstract void cancel();

    public abstract void onGameOver();
}
