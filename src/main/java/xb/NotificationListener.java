package xb;

import app.events.Event;
import app.events.EventDispatcher;

/**
 * Where a link that opened the app is reported (AdsDispatchTask kind 6): the game's event bus.
 */
public final class NotificationListener {

    public final Target launcher;

    public NotificationListener(EventDispatcher<Event> eventDispatcher) {
        this.launcher = new Target(eventDispatcher);
    }

    public static final class Target {
        public final EventDispatcher<Event> eventDispatcher;

        Target(EventDispatcher<Event> eventDispatcher) {
            this.eventDispatcher = eventDispatcher;
        }
    }
}
