package pc;

/**
 * A named step on a score scale (a rank).
 */
public class Position {

  public final String name;

  public Position(String name) {
    this.name = name;
  }

}
