/*
 * Dispatcher that calls its listeners in subscription order and keeps sticky events to replay to
 * later subscribers. dispatch runs every listener on the calling thread. dispatchAsync instead
 * hands the event to the executor.
 */
package app.events;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

@SuppressWarnings({"WeakerAccess", "unchecked"})
public class ExecutorEventDispatcher<E extends BaseEvent> implements EventDispatcher<E> {

  // A copy-on-write list, so a listener may subscribe during a dispatch without disturbing the
  // loop that is running.
  public final List<EventListener<? super E>> listeners = new CopyOnWriteArrayList<>();
  public final List<E> stickyEvents = new ArrayList<>();

  public final Executor executor;

  public ExecutorEventDispatcher(Executor executor) {
    this.executor = executor;
  }

  @Override
  public void dispatchAsync(E event) {
    // The event is wrapped in a DispatchTask and run by the executor on its own schedule.
    executor.execute(new DispatchTask(this, event, 6));
  }

  @Override
  public void publishSticky(E event) {
    // Dispatching first, then storing, means current listeners get the event once. Any listener
    // added afterwards gets it on subscribe.
    dispatch(event);
    stickyEvents.add(event);
  }

  @Override
  public void dispatch(E event) {
    for (EventListener<? super E> listener : listeners)
      listener.onEvent(event);
  }

  @Override
  public void subscribe(EventListener<? super E> listener) {
    listeners.add(listener);
    // A new listener receives every stored sticky event in the order it was published.
    for (E event : stickyEvents)
      listener.onEvent(event);
  }
}
