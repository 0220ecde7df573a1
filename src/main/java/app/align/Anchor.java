package app.align;

import app.layout.Alignment;

/**
 * Which point of a box is placed against which point of its parent: start() names the box's own
 * point (its middle), end() the parent's (its origin), so together they centre the box.
 */
public final class Anchor {
  public final Alignment horizontal;
  public final Alignment vertical;

  public Anchor(Alignment horizontal, Alignment vertical) {
    this.horizontal = horizontal;
    this.vertical = vertical;
  }

  public static Anchor start() {
    return new Anchor(Alignment.MID, Alignment.MID);
  }

  public static Anchor end() {
    return new Anchor(Alignment.LEADING, Alignment.LEADING);
  }

  public static Anchor ofStart() {
    return start();
  }

  public static Anchor ofEnd() {
    return end();
  }
}
