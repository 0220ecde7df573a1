/*
 * Pairs a keyword's text with its id, both fixed at construction.
 */
package chess.promo;

/**
 * A search keyword of the app, with its id.
 */
public final class SearchKeyword {
  public final String keyword;
  public final String id;

  public SearchKeyword(String keyword, String id) {
    this.keyword = keyword;
    this.id = id;
  }
}
