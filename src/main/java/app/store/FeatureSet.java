package app.store;

/**
 * Feature flags of the store.
 */
public class FeatureSet {

  /** The board layout settings under the name the game's provider gives them. */
  public static class Flags extends app.layout.BoardLayout.Config {
  }
}
