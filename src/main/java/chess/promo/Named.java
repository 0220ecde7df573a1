/*
 * Groups name holders; the outer class cannot be built, and Fixed keeps one name unchanged.
 */
package chess.promo;

/** A name bound in the graph (AntichessNameFactory: the game's name). */
public final class Named {
  private Named() {
  }

  /** A name that never changes. */
  public static final class Fixed {
    public final String name;

    public Fixed(String name) {
      this.name = name;
    }
  }
}
