package chess.promo;

import java.util.ArrayList;
import java.util.List;

import platform.AppContext;

/**
 * The cross-promotion list's factory, as the menu item factory receives it; the menu only holds
 * it.
 */
public class ListFactory {

  /**
   * The other apps that the "more apps" page lists for this store. The list is the
   * cross-promotion service's, an ad service that is not rebuilt here, so it is empty.
   */
  public List<AppEntry> createApps(final AppContext context) {
    return new ArrayList<>();
  }
}
