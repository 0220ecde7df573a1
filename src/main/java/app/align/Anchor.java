/*
 * Pairs a horizontal and a vertical alignment; the two factories give the fixed middle and leading
 * pairs that together centre a box.
 */
package app.align;

import app.layout.Alignment;

/**
 * Which point of a box is placed against which point of its parent: ofStart() names the box's own
 * point (its middle), ofEnd() the parent's (its origin), so together they centre the box.
 */
public final class Anchor {
  public final Alignment horizontal;
  public final Alignment vertical;

  public Anchor(Alignment horizontal, Alignment vertical) {
    this.horizontal = horizontal;
    this.vertical = vertical;
  }

  public static Anchor ofStart() {
    return new Anchor(Alignment.MID, Alignment.MID);
  }

  /**
   * Each call returns a new Anchor, so two anchors that look the same are still separate objects.
   */
  public static Anchor ofEnd() {
    return new Anchor(Alignment.LEADING, Alignment.LEADING);
  }
}
