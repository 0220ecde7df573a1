/*
 * Wraps an event dispatcher in a nested Target held in the launcher field, so code that reads that
 * field reaches the dispatcher.
 */
package listeners;

import app.events.Event;
import app.events.EventDispatcher;

/**
 * Where a link that opened the app is reported (AdsDispatchTask kind 6): the game's event bus.
 */
public final class AppLinkTarget {

    public final Target launcher;

    public AppLinkTarget(EventDispatcher<Event> eventDispatcher) {
        this.launcher = new Target(eventDispatcher);
    }

    public static final class Target {
        public final EventDispatcher<Event> eventDispatcher;

        /**
         * Package-private, so only AppLinkTarget creates targets.
         */
        Target(EventDispatcher<Event> eventDispatcher) {
            this.eventDispatcher = eventDispatcher;
        }
    }
}
