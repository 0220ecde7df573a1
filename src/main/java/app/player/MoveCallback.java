/*
 * Receives a network message together with a success flag.
 */
package app.player;

public interface MoveCallback {
    void onResult(NetworkMessage message, boolean success);
}
