package app.host;

/**
 * Something the screen lays out again when its size changes.
 */
public interface LayoutTarget {

  void relayout();
}
