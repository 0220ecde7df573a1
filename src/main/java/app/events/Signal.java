/*
 * Marker for base events that report no EventType, unlike Event.
 */
package app.events;

public interface Signal extends BaseEvent {

}
