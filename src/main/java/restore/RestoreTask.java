/*
 * When run, registers a listener that fires LauncherAction with code 0 on the launcher state
 * whenever a REMOVE_ADS_RESTORED event is dispatched. The predicate checks instanceof first, so
 * objects that are not Events never match. Run only subscribes; the banner work happens later,
 * when such an event arrives.
 */
package restore;

import com.rensalix.AndroidLauncher;

import app.events.Event;
import app.events.EventDispatcher;
import app.events.EventType;
import app.events.PredicatedRunnable;
import launcher.LauncherAction;

/**
 * Removes the banner once the purchase that removes ads is restored.
 */
public final class RestoreTask implements Runnable {

    public final AndroidLauncher.LauncherState state;
    public final EventDispatcher<Event> events;
    public final int kind;

    public RestoreTask(AndroidLauncher.LauncherState state, EventDispatcher<Event> events, int kind) {
        this.state = state;
        this.events = events;
        this.kind = kind;
    }

    @Override
    public void run() {
        events.subscribe(new PredicatedRunnable(
                event -> event instanceof Event && ((Event) event).getType() == EventType.REMOVE_ADS_RESTORED,
                new LauncherAction(state, 0)));
    }
}
