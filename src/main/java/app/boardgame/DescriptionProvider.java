/*
 * Supplies the one-line description text of the current game.
 */
package app.boardgame;

/**
 * Gives the one-line description of the game being played.
 */
public interface DescriptionProvider {
  String getDescription();
}
