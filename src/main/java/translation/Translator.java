package translation;

/**
 * The premium flag: whether the purchase that removes the ads is owned.
 */
public class Translator {
  public boolean purchased;

  public boolean isPurchased() {
    return purchased;
  }
}
