package app.purchases;

/**
 * A store connection that purchases go through.
 */
public interface PurchaseClient {
}
