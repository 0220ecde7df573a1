/*
 * Builds a new GamePresenter on every get call from seven providers. The providers are kept
 * unresolved until then, so each call looks up the logger factory, score store, tracker, win
 * points, state holder, flags and event bus afresh and passes them to the presenter constructor in
 * that order.
 */
package app.boardgame;

import app.events.Event;
import app.events.EventDispatcher;
import javax.inject.Provider;
import logging.LogWriterFactory;
import app.scores.ScoreStore;
import scores.WinPoints;
import app.tracking.Tracker;

public final class GamePresenterProvider implements Provider {
  public final Provider<LogWriterFactory> loggerProvider;
  public final Provider<ScoreStore> prefsProvider;
  public final Provider<Tracker> analyticsProvider;
  public final Provider<WinPoints> winPointsProvider;
  public final Provider<GameStateHolder> gameStateProvider;
  public final Provider<GamePresenter.GameFlags> flagsProvider;
  public final Provider<EventDispatcher<Event>> eventBusProvider;

  public GamePresenterProvider(
      Provider<LogWriterFactory> loggerProvider,
      Provider<ScoreStore> prefsProvider,
      Provider<Tracker> analyticsProvider,
      Provider<WinPoints> winPointsProvider,
      Provider<GameStateHolder> gameStateProvider,
      Provider<GamePresenter.GameFlags> flagsProvider,
      Provider<EventDispatcher<Event>> eventBusProvider) {
    this.loggerProvider = loggerProvider;
    this.prefsProvider = prefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.winPointsProvider = winPointsProvider;
    this.gameStateProvider = gameStateProvider;
    this.flagsProvider = flagsProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public Object get() {
    // All seven dependencies are fetched into locals before construction, so a provider that
    // throws stops get before any presenter is built.
    LogWriterFactory logger = loggerProvider.get();
    ScoreStore prefs = prefsProvider.get();
    Tracker analytics = analyticsProvider.get();
    WinPoints winPoints = winPointsProvider.get();
    GameStateHolder gameState = gameStateProvider.get();
    GamePresenter.GameFlags flags = flagsProvider.get();
    EventDispatcher<Event> eventBus = eventBusProvider.get();

    return new GamePresenter(logger, prefs, analytics, winPoints, gameState, flags, eventBus);
  }
}
