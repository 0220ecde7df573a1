/*
 * Listener that forwards an event to a consumer only when the predicate accepts it.
 */
package app.events;

import com.google.common.base.Predicate;
import java.util.function.Consumer;

public final class PredicatedConsumer implements EventListener<BaseEvent> {

	public final Predicate<BaseEvent> predicate;
	/**
	 * A raw Consumer, so it takes the event as a plain object.
	 */
	public final Consumer consumer;

	@Override
	public final void onEvent(BaseEvent event) {
		// The predicate is evaluated for each event. The consumer runs only when it returns true.
		if (predicate.apply(event))
			consumer.accept(event);
	}

	public PredicatedConsumer(Predicate<BaseEvent> predicate, Consumer consumer) {
		this.predicate = predicate;
		this.consumer = consumer;
	}
}
