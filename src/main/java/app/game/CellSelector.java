package app.game;

/**
 * The position being played, as the clock and the game's description see it.
 */
public interface CellSelector<C> {
  /** The board, in the words of the game's one-line description. */
  String describe();
}
