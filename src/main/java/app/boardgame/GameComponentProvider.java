/*
 * Builds one of three objects from the same six providers, chosen by the integer kind fixed at
 * construction. Kind 0 resolves all six providers at once into a GameOverHandler. Kind 1 hands the
 * providers themselves, unresolved, to a BackgroundChooserFactory. Every other value falls through
 * to GameScreenProviders, and each get() call constructs a new object.
 */
package app.boardgame;

import app.board.BoardGameController;
import app.events.EventDispatcher;
import app.menu.GameScreenProviders;
import app.menu.BackgroundChooserFactory;
import app.observable.Observable;

import javax.inject.Provider;

public final class GameComponentProvider implements Provider {

  public final int kind;
  public final Provider gameSource;
  public final Provider stateSource;
  public final Provider sessionSource;
  public final Provider moveSource;
  public final Provider settingsSource;
  public final Provider viewSource;

  public GameComponentProvider(
      Provider gameSource,
      Provider stateSource,
      Provider sessionSource,
      Provider moveSource,
      Provider settingsSource,
      Provider viewSource,
      int kind) {
    this.kind = kind;
    this.gameSource = gameSource;
    this.stateSource = stateSource;
    this.sessionSource = sessionSource;
    this.moveSource = moveSource;
    this.settingsSource = settingsSource;
    this.viewSource = viewSource;
  }

  @Override
  public Object get() {
    switch (kind) {
      case 0:
        // Providers map by position, not by name: gameSource must yield a BoardGameController,
        // stateSource a MoveSourceHolder, sessionSource a GamePresenter, moveSource an Observable,
        // settingsSource an EventDispatcher and viewSource a GameStateHolder, or the cast fails
        // with ClassCastException.
        return new GameOverHandler(
            (BoardGameController) gameSource.get(),
            (MoveSourceHolder) stateSource.get(),
            (GamePresenter) sessionSource.get(),
            (Observable) moveSource.get(),
            (EventDispatcher) settingsSource.get(),
            (GameStateHolder) viewSource.get());
      case 1:
        return new BackgroundChooserFactory(
            gameSource, stateSource, sessionSource, moveSource, settingsSource, viewSource);
      // Any kind other than 0 and 1 lands here, negative values included.
      default:
        return new GameScreenProviders(
            gameSource, stateSource, sessionSource, moveSource, settingsSource, viewSource);
    }
  }
}
