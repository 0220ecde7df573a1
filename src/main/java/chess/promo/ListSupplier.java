/*
 * Declares one getter that returns the app's SearchKeyword entries, each keyword paired with an
 * id.
 */
package chess.promo;

import java.util.List;


/**
 * Supplies the app's search keywords.
 */
public interface ListSupplier {
  List<SearchKeyword> getKeywords();
}
