/*
 * Implements the ad service with every method left empty, so setup, events, reports and lifecycle
 * calls all do nothing.
 */
package chess.promo;

public class NoopAds implements AdService {
  @Override
  public void setup(String app_id, String sdk_key) {
  }

  @Override
  public void onEvent(String name, String adname, platform.AppContext ctx) {
  }

  @Override
  public void report(String name, String message, String source) {
  }

  @Override
  public void reset() {
  }

  @Override
  public void release() {
  }

  @Override
  public void close() {
  }
}
