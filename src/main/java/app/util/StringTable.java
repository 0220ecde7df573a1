/*
 * Maps an index to a label, a bundle key or a glyph code, each computed from the index alone.
 */
package app.util;

/**
 * Stand-in for the hidden label table: the texts are
 * not held here. Each label is a neutral token naming its index, such as "#24", so labels stay
 * distinct and visible.
 */
public final class StringTable {

  private StringTable() {
  }

  /** The label at index n. */
  public static String get(int n) {
    return "#" + n;
  }

  /** The bundle key at index n. */
  public static String key(int n) {
    // For example, 7 gives "#e7", which cannot collide with the label "#7".
    return "#e" + n;
  }

  /** The icon glyph at index n: a plain letter per index. */
  public static int glyph(int n) {
    // Char arithmetic: 0 gives 65 ('A') and 1 gives 66 ('B'); indexes past 25 run beyond 'Z' into
    // other characters.
    return 'A' + n;
  }
}
