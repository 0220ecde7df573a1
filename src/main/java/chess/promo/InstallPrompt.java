/*
 * Defines the single action that opens the full-app install prompt.
 */
package chess.promo;

/**
 * Asks the user of the instant app to install the full app.
 */
public interface InstallPrompt {
  void launch();
}
