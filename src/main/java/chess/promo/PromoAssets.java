// Stand-in for the cross-promotion ad service's house-ad list (not rebuilt here): the registry
// answers one plain placeholder entry, for Google Play (the store the launcher looks up): the
// neutral title "Placeholder app", the placeholder package com.example.placeholder (not installed
// here) and the plain placeholder icon asset promo_placeholder.png.
package chess.promo;

import java.util.EnumMap;
import java.util.Map;

import platform.AppContext;

/**
 * The house ads, one promoted app per store: its icon (an asset), its title and its link:
 * the promoted package.
 */
public class PromoAssets {
  /**
   * An EnumMap keyed by store holds at most one Info per store; PromoLoader reads it directly and
   * finds nothing for a store never registered.
   */
  public final Map<AppContext, Info> byStore = new EnumMap<>(AppContext.class);

  public PromoAssets() {
    // Only Google Play gets an entry here, so every other store resolves to no house ad unless
    // registered later.
    register(AppContext.GOOGLE, new Info("promo_placeholder.png", "Placeholder app", "com.example.placeholder"));
  }

  public void register(AppContext store, Info info) {
    // A second registration for the same store replaces the first.
    byStore.put(store, info);
  }

  public static final class Info {
    public final String assetPath;
    public final String title;
    public final String link;

    public Info(String assetPath, String title, String link) {
      this.assetPath = assetPath;
      this.title = title;
      this.link = link;
    }
  }
}
