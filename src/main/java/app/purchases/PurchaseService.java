/*
 * Holds the store client of type C given at construction.
 */
package app.purchases;

/**
 * The purchases, over a store connection.
 */
public class PurchaseService<C extends PurchaseClient> {
  public final C client;

  public PurchaseService(C client) {
    this.client = client;
  }
}
