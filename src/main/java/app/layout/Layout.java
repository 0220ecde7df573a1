package app.layout;

/**
 * The board's layout under the name the DI module gives it.
 */
public final class Layout {

  /** The board layout settings. */
  public static class Config extends BoardLayout.Config {
  }
}
