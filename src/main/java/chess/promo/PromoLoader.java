/*
 * Looks up a store's entry in the PromoAssets registry and wraps it in a PromoResolution with flag
 * true and the locale read at call time; a store without an entry yields PromoResolution.NONE.
 */
package chess.promo;

import java.util.Locale;

import platform.AppContext;
import promo.PromoResolution;

/**
 * Picks the house ad for a store, in the device's locale; none when the store has no entry.
 */
public class PromoLoader {
  public PromoResolution resolve(PromoAssets registry, AppContext store) {
    PromoAssets.Info info = registry.byStore.get(store);
    if (info == null) {
      return PromoResolution.NONE;
    }
    return new PromoResolution(true, info, Locale.getDefault());
  }
}
