/*
 * Serializes the current game to bytes for the opponent.
 */
package sync;

/**
 * The game being played, encoded to send to the other player.
 */
public interface MoveEncoder {

  byte[] encode();

}
