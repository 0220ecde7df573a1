/*
 * Event of type ITEM_PURCHASED that records which item was bought and in what quantity.
 */
package app.events;

public final class ItemPurchasedEvent implements Event {
  public final String itemId;
  public final int quantity;

  public ItemPurchasedEvent(String itemId, int quantity) {
    this.itemId = itemId;
    this.quantity = quantity;
  }

  @Override
  public EventType getType() {
    return EventType.ITEM_PURCHASED;
  }
}
