package app.game;

/** The evaluation's name for Utils, with its names for three of Utils' helpers. */
public class DataFetcherGenerator extends Utils {
  public static boolean nonZero(int value) {
    return isNonZero(value);
  }

  public static int[] padded(int[] array, int n, int def) {
    return padArray(array, n, def);
  }

  public static int tableValue(int[][] array, int row, int col) {
    return get2D(array, row, col);
  }
}
