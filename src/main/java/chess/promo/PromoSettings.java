/*
 * Reads two remote-config booleans on every call, each with false as its default, so the promotion
 * stays off and is not skipped until the config says otherwise.
 */
package chess.promo;

import app.prefs.RemoteConfig;

/**
 * Whether the house-ad promotion runs, read from remote config with the promotion off by default:
 * "promo_enabled" turns it on, "skip_promo" skips it for this session. While it is off, the
 * launcher queues the store's purchase and restore checks (AdViewTask).
 */
public class PromoSettings {
  public final RemoteConfig config;

  public PromoSettings(RemoteConfig config) {
    this.config = config;
  }

  public boolean isEnabled() {
    return config.getBoolean("promo_enabled", false);
  }

  public boolean shouldSkipPromo() {
    return config.getBoolean("skip_promo", false);
  }
}
