package chess.promo;

/**
 * The install prompt as the instant-app launcher offers it.
 */
public interface InstantAppLaunch extends InstallPrompt {
}
