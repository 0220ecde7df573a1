/*
 * A single query through which a clock asks its game whether it is running.
 */
package timer;

/**
 * The game a clock belongs to.
 */
public interface GameContext {

  boolean isClockRunning();

}
