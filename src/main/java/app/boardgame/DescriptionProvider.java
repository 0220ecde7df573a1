package app.boardgame;

/**
 * A line that describes the game being played.
 */
public interface DescriptionProvider {
  String getDescription();
}
