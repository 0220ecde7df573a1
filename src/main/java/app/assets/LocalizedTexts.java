/*
 * Loads each text bundle at most once per instance and caches its map; lookups are synchronized,
 * so callers on several threads share a single load.
 */
package app.assets;

import app.bundles.BundleNameList;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** The game's texts by bundle and key, in the player's language; a missing text is its key. */
public class LocalizedTexts {
  public final BundleNameList bundleNames;
  public final TextSource source;
  public final Locale locale;
  private final Map<String, Map<String, String>> bundles = new HashMap<>();

  public LocalizedTexts(BundleNameList bundleNames, TextSource source, Locale locale) {
    this.bundleNames = bundleNames;
    this.source = source;
    this.locale = locale;
  }

  public synchronized String get(String bundle, String key) {
    Map<String, String> texts = bundles.get(bundle);
    if (texts == null) {
      // A bundle not named in the list is cached as an empty map, so every key in it reads back as
      // itself and no file is read.
      texts = bundleNames.names.contains(bundle) ? source.load(bundle, locale) : new HashMap<>();
      bundles.put(bundle, texts);
    }
    String text = texts.get(key);
    return text == null ? key : text;
  }
}
