/*
 * Events of this kind report an EventType that listeners can filter on.
 */
package app.events;

public interface Event extends BaseEvent {

  EventType getType();
}
