/*
 * Maps callback names to lists of listeners: subscribe appends to a name's list, and post calls
 * every listener for that name in subscription order.
 */
package hub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Carries activity callbacks (such as "onActivityResult") by name to the code that listens for them.
 */
public final class EventHub {

    public final Dispatcher dispatcher = new Dispatcher();

    public static final class Dispatcher {

        private final Map<String, List<Consumer<Object>>> listeners = new HashMap<>();

        public void subscribe(String name, Consumer<Object> listener) {
            // Duplicate subscriptions are kept, so the same listener runs once per subscription.
            listeners.computeIfAbsent(name, k -> new ArrayList<>()).add(listener);
        }

        public void post(String name, Object event) {
            List<Consumer<Object>> named = listeners.get(name);
            // Posting a name that nobody has subscribed to does nothing.
            if (named != null) {
                // Iterates over a copy, so a listener may subscribe during post without breaking
                // the loop; listeners added this way run from the next post.
                for (Consumer<Object> listener : new ArrayList<>(named)) {
                    listener.accept(event);
                }
            }
        }
    }
}
