package wiring;

/**
 * The game module for one kind of game: its piece type, move type and session state.
 */
public class BaseComponent<TYPE, MOVE, STATE> {
}
