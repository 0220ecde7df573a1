package platform;

/**
 * The store or platform the app was built for. The order matters: ActionProvider picks the ads
 * by ordinal (0 and 1 real ads, 2 chess ads, any other none).
 */
public enum AppContext {
  GOOGLE, GOOGLE_INSTANT, AMAZON, IOS, OSX, HTML, WINDOWS;

  /** Phones and tablets: the Android stores and iOS. */
  public boolean isMobile() {
    return this == GOOGLE || this == GOOGLE_INSTANT || this == AMAZON || this == IOS;
  }
}
