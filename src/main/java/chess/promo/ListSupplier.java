package chess.promo;

import java.util.List;

import g5.CellStore;

/**
 * Supplies the app's search keywords.
 */
public interface ListSupplier {
  List<CellStore> getKeywords();
}
