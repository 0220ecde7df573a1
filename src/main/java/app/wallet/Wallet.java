package app.wallet;

/**
 * The interstitial ads under the name the game's provider gives them.
 */
public class Wallet extends app.ads.InterstitialAds {
}
