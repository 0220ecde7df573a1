package app.anchors;

import app.align.Anchor;
import app.layout.Alignment;

/**
 * The pair of points that centres a box in its parent, as app.align.Anchor gives them: inner() is
 * the box's own point (its middle), outer() the parent's (its origin).
 */
public final class Anchors {
  public final Alignment horizontal;
  public final Alignment vertical;

  private Anchors(Anchor anchor) {
    this.horizontal = anchor.horizontal;
    this.vertical = anchor.vertical;
  }

  public static Anchors inner() {
    return new Anchors(Anchor.ofStart());
  }

  public static Anchors outer() {
    return new Anchors(Anchor.ofEnd());
  }
}
