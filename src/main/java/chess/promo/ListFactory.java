package chess.promo;

/**
 * The cross-promotion list's factory, as the menu item factory receives it; the menu only holds
 * it.
 */
public class ListFactory {
}
