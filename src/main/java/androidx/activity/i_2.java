package androidx.activity;

/**
 * Stand-in for the hidden label table (also read as app.util.StringTable.get): the texts are
 * not held here. Each label is a neutral token naming its index, such as "#24", so labels stay
 * distinct and visible.
 */
public final class i_2 {

  private i_2() {
  }

  /** The label at index n. */
  public static String a(int n) {
    return "#" + n;
  }

  /** The bundle key at index n. */
  public static String e(int n) {
    return "#e" + n;
  }

  /** The icon glyph at index n: a plain letter per index. */
  public static int d(int n) {
    return 'A' + n;
  }
}
