package app.menu;

import app.events.Event;
import app.events.EventDispatcher;
import app.sound.Sound2;

/**
 * Holds the event bus and a Sound2, both fixed at construction.
 */
public class EventChannel {
    /**
     * Creates a new {@code EventChannel} instance.
     *
     * @param bus      the event bus
     */
    public EventChannel(final EventDispatcher<Event> bus,
                        final Sound2 clock) {
        this.events = bus;
        this.timer = clock;
    }

    /**
     * The event bus.
     */
  public final EventDispatcher<Event> events;

  public final Sound2 timer;
}
