/*
 * Mutable purchase flag that starts false until assigned. Both accessors return the purchased
 * field.
 */
package translation;

/**
 * The premium flag: whether the purchase that removes the ads is owned.
 */
public class Translator {
  public boolean purchased;

  public boolean isPurchased() {
    return purchased;
  }

  /** The launcher's name for isPurchased. */
  public boolean isAvailable() {
    return purchased;
  }
}
