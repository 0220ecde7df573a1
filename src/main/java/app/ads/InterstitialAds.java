package app.ads;

/**
 * Held by the game context; nothing reads a member of it yet.
 */
public class InterstitialAds {
}
