package chess.promo;

/**
 * The ads service of the Amazon build: the same stand-in as the Google one, as no ad network
 * SDK is part of this project.
 */
public class ChessAds extends RealAds {
}
