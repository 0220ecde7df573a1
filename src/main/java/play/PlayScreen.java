/*
 * Wraps the navigator that a save slot received: of casts it to GameScreen and pairs it, as host,
 * with the game's event bus; close then goes back one screen.
 */
package play;

import navigation.NavigationHost;
import app.actions.GameScreen;
import app.events.Event;
import app.events.EventDispatcher;

/**
 * The navigator as a finished save sees it (DispatchTask kind 12, the save slot's callback): close
 * takes the top screen off, and the game's dispatcher hears that the game was saved.
 */
public final class PlayScreen {
  public final NavigationHost host;
  public final Game game;

  public PlayScreen(NavigationHost host, Game game) {
    this.host = host;
    this.game = game;
  }

  /** The navigator that the save slot was given. */
  public static PlayScreen of(Object navigator) {
    // The cast throws ClassCastException unless the navigator is a GameScreen.
    GameScreen<?, ?, ?, ?> screen = (GameScreen<?, ?, ?, ?>) navigator;
    // The dispatcher is taken once, when this object is created, from the screen's game context.
    return new PlayScreen(screen, new Game(screen.gameContext.eventBus));
  }

  public void close() {
    host.goBack();
  }

  /** The game's event dispatcher. */
  public static final class Game {
    public final EventDispatcher<Event> dispatcher;

    public Game(EventDispatcher<Event> dispatcher) {
      this.dispatcher = dispatcher;
    }
  }
}
