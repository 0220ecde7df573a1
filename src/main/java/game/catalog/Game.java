package game.catalog;

/**
 * When a board rebuilds for a dimension: only on a change, or on every request.
 */
public enum Game {
  UPDATE_ON_CHANGE,
  UPDATE_ALWAYS
}
