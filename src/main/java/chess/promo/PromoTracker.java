package chess.promo;

/**
 * Held by the game context; nothing reads a member of it yet.
 */
public class PromoTracker {
}
