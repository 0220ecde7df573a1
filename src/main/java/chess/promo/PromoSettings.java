package chess.promo;

import app.prefs.Preferences2;

/**
 * Whether the house-ad promotion runs, read from remote config with the promotion on by default:
 * "promo_enabled" turns it on, "skip_promo" skips it for this session.
 */
public class PromoSettings {
  public final Preferences2 config;

  public PromoSettings(Preferences2 config) {
    this.config = config;
  }

  public boolean isEnabled() {
    return config.getBoolean("promo_enabled", true);
  }

  public boolean shouldSkipPromo() {
    return config.getBoolean("skip_promo", false);
  }
}
