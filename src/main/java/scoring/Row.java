/*
 * Reads one entry of a score array; an index outside the array throws
 * ArrayIndexOutOfBoundsException.
 */
package scoring;

public final class Row {
  public static int scoreAt(int[] rows, int index) {
    return rows[index];
  }

  public static int valueAt(int[] rows, int index) {
    return scoreAt(rows, index);
  }
}
