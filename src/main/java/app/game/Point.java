/*
 * Mutable pair of public int coordinates x and y, with no behavior.
 */
package app.game;

public class Point {
  public int x, y;

  public Point(int x, int y) {
    this.x = x;
    this.y = y;
  }

}
