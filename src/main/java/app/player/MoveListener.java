/*
 * Receives outgoing move messages and game status updates from NetworkPlayer.
 */
package app.player;

import status.GameStatus;

public interface MoveListener {
    void onMove(NetworkMessage message);
    void onGameStatus(GameStatus status);
}
