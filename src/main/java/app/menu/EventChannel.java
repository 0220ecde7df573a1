package app.menu;

import app.events.Event;
import app.events.EventDispatcher;
import scores.WinPoints;

/**
 * Holds the event bus and a WinPoints, both fixed at construction.
 */
public class EventChannel {
    /**
     * Creates a new {@code EventChannel} instance.
     *
     * @param bus      the event bus
     */
    public EventChannel(final EventDispatcher<Event> bus,
                        final WinPoints winPoints) {
        this.events = bus;
        this.winPoints = winPoints;
    }

    /**
     * The event bus.
     */
  public final EventDispatcher<Event> events;

  public final WinPoints winPoints;
}
