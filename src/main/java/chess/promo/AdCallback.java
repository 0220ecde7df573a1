package chess.promo;

/**
 * A callback of an ad request.
 */
public interface AdCallback {
}
