/*
 * Models the chain from a panel to its screen, the screen's game and the game's bus as nested
 * final classes, each holding the next, so a panel reaches the dispatcher through
 * screen.game.eventBus.
 */
package app.widgets;

import app.events.Event;
import app.events.EventDispatcher;

/** A panel of widgets on a screen; ScreenDispatchTask kind 9 reports its use on the game's bus. */
public final class WidgetPanel {
  public final Screen screen;

  public WidgetPanel(Screen screen) {
    this.screen = screen;
  }

  /** The screen the panel sits on. */
  public static final class Screen {
    public final Game game;

    public Screen(Game game) {
      this.game = game;
    }
  }

  /** The game the screen shows, with its event bus. */
  public static final class Game {
    public final Bus eventBus;

    public Game(Bus eventBus) {
      this.eventBus = eventBus;
    }
  }

  /** Posts events on the game's dispatcher. */
  public static final class Bus {
    public final EventDispatcher<Event> dispatcher;

    public Bus(EventDispatcher<Event> dispatcher) {
      this.dispatcher = dispatcher;
    }

    public void post(Event event) {
      // post adds nothing of its own; the event goes straight to dispatch.
      dispatcher.dispatch(event);
    }
  }
}
