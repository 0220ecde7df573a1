/*
 * Listener that runs an action, without passing it the event, whenever the predicate accepts the
 * event.
 */
package app.events;

import com.google.common.base.Predicate;

public final class PredicatedRunnable implements EventListener<BaseEvent> {

	public final Predicate<BaseEvent> predicate;
	public final Runnable action;

	@Override
	public final void onEvent(BaseEvent event) {
		// A false result skips the action for that event.
		if (predicate.apply(event))
			action.run();
	}

	public PredicatedRunnable(Predicate<BaseEvent> predicate, Runnable action) {
		this.predicate = predicate;
		this.action = action;
	}
}
