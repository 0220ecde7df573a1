/*
 * MoveListener whose two callbacks discard every move message and status update.
 */
package app.player;

import status.GameStatus;

public class NoOpMoveListener implements MoveListener {

    @Override
    public void onMove(NetworkMessage message) {

    }

    @Override
    public void onGameStatus(GameStatus status) {}
}
