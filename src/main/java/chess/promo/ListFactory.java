// Stand-in for the cross-promotion ad service's more-apps list (not rebuilt here): it answers one
// plain placeholder entry, the neutral name "Placeholder app" with the placeholder package
// com.example.placeholder (not installed here).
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
   * cross-promotion service's, an ad service that is not rebuilt here, so it holds the one
   * placeholder entry.
   */
  public List<AppEntry> createApps(final AppContext context) {
    // A new mutable ArrayList is built on every call, so a caller may add or remove entries
    // without changing later results; the list is the same whatever store is passed.
    return new ArrayList<>(List.of(new AppEntry("Placeholder app", "com.example.placeholder")));
  }
}
