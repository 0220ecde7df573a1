/*
 * Builds the key-to-text map for one bundle from libGDX internal files, reading the base file
 * first and the language file after it.
 */
package app.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

/**
 * Reads a text bundle from the assets: "i18n/<bundle>_<language>.properties", then
 * "i18n/<bundle>.properties". A bundle that is not there gives no entries, so the keys are shown.
 */
public class TextSource {
  public Map<String, String> load(String bundle, Locale locale) {
    Map<String, String> texts = new HashMap<>();
    // The base file is read first, so for locale de a key in menu_de.properties overwrites the
    // same key from menu.properties.
    for (String name : new String[] {bundle, bundle + "_" + locale.getLanguage()}) {
      FileHandle file = Gdx.files.internal("i18n/" + name + ".properties");
      if (!file.exists()) {
        continue;
      }
      Properties properties = new Properties();
      // Read as UTF-8, so texts outside Latin-1 load intact.
      try (Reader reader = file.reader("UTF-8")) {
        properties.load(reader);
      } catch (IOException e) {
        // A file that fails to read is skipped, and the entries from the other file still count.
        continue;
      }
      for (String key : properties.stringPropertyNames()) {
        texts.put(key, properties.getProperty(key));
      }
    }
    return texts;
  }
}
