package app.selection;

/**
 * The piece set last chosen (its file-name suffix), for the board to draw its pieces with.
 */
public class SelectionStore {
  public String current = "";

  public void save(String suffix) {
    current = suffix;
  }
}
