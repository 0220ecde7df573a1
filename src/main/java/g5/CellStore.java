package g5;

/**
 * A search keyword of the app, with its id.
 */
public final class CellStore {
  public final String keyword;
  public final String id;

  public CellStore(String keyword, String id) {
    this.keyword = keyword;
    this.id = id;
  }
}
