package notation;

public final class CellIndexer {
  /** The text repeated n times; n 0 gives "". */
  public static String repeat(String text, int n) {
    return text.repeat(n);
  }
}
