package app.layout;

/**
 * The board layout settings of the game context.
 */
public class BoardLayout {

  /** Held by the game context; nothing reads a member of it yet. */
  public static class Config {
  }
}
