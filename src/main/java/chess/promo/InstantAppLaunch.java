package chess.promo;

/**
 * Offers the installed app from the instant app (the install prompt).
 */
public interface InstantAppLaunch {

    void launch();
}
