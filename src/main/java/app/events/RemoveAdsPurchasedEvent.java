/*
 * Event of type REMOVE_ADS_PURCHASED that carries no data.
 */
package app.events;

public final class RemoveAdsPurchasedEvent implements Event {
  @Override
  public EventType getType() {
    return EventType.REMOVE_ADS_PURCHASED;
  }
}
