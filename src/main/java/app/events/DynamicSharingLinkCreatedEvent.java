/*
 * Event of type DYNAMIC_SHARING_LINK_CREATED that carries no data.
 */
package app.events;

public final class DynamicSharingLinkCreatedEvent implements Event {
  @Override
  public EventType getType() {
    return EventType.DYNAMIC_SHARING_LINK_CREATED;
  }
}
