/*
 * Holds an immutable promotion result; the NONE constant stands for no promotion, and formatLabel
 * turns a locale into the tag the dialog shows.
 */
package promo;

import java.util.Locale;

import chess.promo.PromoAssets;

/**
 * The promotion chosen for this device: whether one is available, the promoted app and the
 * locale its texts are in.
 */
public final class PromoResolution {
  /**
   * Shared result for no promotion: info is null, so info should only be read after available has
   * been checked.
   */
  public static final PromoResolution NONE = new PromoResolution(false, null, Locale.ENGLISH);

  public final boolean available;
  public final PromoAssets.Info info;
  public final Locale locale;

  public PromoResolution(boolean available, PromoAssets.Info info, Locale locale) {
    this.available = available;
    this.info = info;
    this.locale = locale;
  }

  /** The dialog's text: its language tag, the code's texts being kept by index elsewhere. */
  public static String formatLabel(Locale locale) {
    // Uses the hyphenated tag form, so Locale.ENGLISH gives "en" and a German locale for Austria
    // gives "de-AT".
    return locale.toLanguageTag();
  }
}
