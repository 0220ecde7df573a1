/*
 * Returns the current match as a GameStatus holding its id and finished flag.
 */
package sync;

import status.GameStatus;

/**
 * The online match being played.
 */
public interface GameIdProvider {

  GameStatus current();

}
