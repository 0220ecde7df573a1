/*
 * Contract for delivering events to subscribed listeners, at once, later, or replayed.
 */
package app.events;

public interface EventDispatcher<E extends BaseEvent> {

  void dispatchAsync(E event);

  void publishSticky(E event);

  void dispatch(E event);

  void subscribe(EventListener<? super E> listener);
}
