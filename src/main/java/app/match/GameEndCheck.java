/*
 * A single query; BoardController.isHumansTurn() calls it through session.gameOver and refuses
 * moves once it returns true.
 */
package app.match;

/**
 * Whether the game is over.
 */
public interface GameEndCheck {

  boolean isFinished();

}
