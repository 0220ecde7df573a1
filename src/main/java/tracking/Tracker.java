/*
 * Unchanging product flag and id. isEnabled and isAvailable both return the same enabled field, so
 * callers may use either one.
 */
package tracking;

/**
 * The remove-ads product: whether the store offers it here, and its product id.
 */
public final class Tracker {
  public final boolean enabled;
  public final String productId;

  public Tracker(boolean enabled, String productId) {
    this.enabled = enabled;
    this.productId = productId;
  }

  public boolean isEnabled() {
    return enabled;
  }

  /** Whether the product can be bought here (DispatchTask kind 2's name for isEnabled). */
  public boolean isAvailable() {
    return enabled;
  }
}
