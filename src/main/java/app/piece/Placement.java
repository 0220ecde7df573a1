package app.piece;

/**
 * A piece of type T on a cell of type C (a move of the game's history or one that can be made).
 */
public interface Placement<T, C> {
}
