package chess.promo;

/**
 * What the device and the edition allow: premium (no ads, everything open), a large screen
 * (tablet layouts), a desktop (menu bar, no touch), a TV, and the compact widget mode.
 */
public class Assets {
  public final boolean premium;
  public final boolean largeScreen;
  public final boolean desktop;
  public final boolean tv;
  public final boolean compact;

  public Assets(boolean premium, boolean largeScreen, boolean desktop, boolean tv, boolean compact) {
    this.premium = premium;
    this.largeScreen = largeScreen;
    this.desktop = desktop;
    this.tv = tv;
    this.compact = compact;
  }

  public boolean isPremium() {
    return premium;
  }

  public boolean isLargeScreen() {
    return largeScreen;
  }

  public boolean isDesktop() {
    return desktop;
  }

  public boolean isTv() {
    return tv;
  }

  public boolean isCompact() {
    return compact;
  }
}
