/*
 * edgeDistance(2, 7) is min(2, 5) = 2, and files nearer the centre score higher.
 */
package geometry;

public final class BoardEdges {
  /** Files between file and the nearer edge of a board whose last file is maxFile. */
  public static int edgeDistance(int file, int maxFile) {
    return Math.min(file, maxFile - file);
  }
}
