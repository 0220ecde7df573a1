/*
 * Event of type COIN_BALANCE_CHANGED that carries the coin balance before and after a change.
 */
package app.events;

public class CoinBalanceChangedEvent implements Event {
  /**
   * Listeners can get the size of the change as newBalance minus previousBalance.
   */
  public final int previousBalance;
  public final int newBalance;

  public CoinBalanceChangedEvent(int previousBalance, int newBalance) {
    this.previousBalance = previousBalance;
    this.newBalance = newBalance;
  }

  @Override
  public EventType getType() {
    return EventType.COIN_BALANCE_CHANGED;
  }
}
