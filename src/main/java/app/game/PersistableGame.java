/*
 * Requires implementers to produce the game's saved state as bytes.
 */
package app.game;

/**
 * A game that can be saved as bytes.
 */
public interface PersistableGame {

  byte[] saveState();

}
