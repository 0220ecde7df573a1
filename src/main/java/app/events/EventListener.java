/*
 * Callback a dispatcher invokes once for each event it delivers.
 */
package app.events;

public interface EventListener<E extends BaseEvent> {

  void onEvent(E event);
}
