/*
 * Declares the calls the game makes to the ad and promotion service; setup takes the app id and
 * SDK key, and implementations decide what each call does.
 */
package chess.promo;

/**
 * The ads and cross-promotion service: set up with the app and SDK keys, told of ad events, and
 * given the reports of promoted apps (MoreAppsPage reports each listed app with the source
 * "moreGamesAds").
 */
public interface AdService {
  void setup(String appId, String sdkKey);

  void onEvent(String name, String adName, platform.AppContext context);

  void report(String name, String message, String source);

  void reset();

  void release();

  void close();
}
