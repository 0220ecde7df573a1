/*
 * Builds a per-language text key from only the locale's language code. en-US and en-GB both give
 * "#locale-en".
 */
package texts;

import java.util.Locale;

/**
 * Stand-in for the hidden per-language text keys: the key is a neutral token naming the
 * language, such as "#locale-en", so each language's text stays distinct and visible.
 */
public final class LocaleTexts {
  private LocaleTexts() {
  }

  public static String localeKey(Locale locale) {
    return "#locale-" + locale.getLanguage();
  }
}
