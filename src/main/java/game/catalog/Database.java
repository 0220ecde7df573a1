/*
 * An enum of the two editions, holding no data beyond the constant.
 */
package game.catalog;

/**
 * The app's edition: free (with ads) or paid.
 */
public enum Database {
  FREE, PAID
}
