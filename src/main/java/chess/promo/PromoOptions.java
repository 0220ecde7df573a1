package chess.promo;

/**
 * The promo tracker under the name the game's provider gives it.
 */
public class PromoOptions extends PromoTracker {
}
