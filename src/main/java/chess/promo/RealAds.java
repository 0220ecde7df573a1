/*
 * Implements the ad service by logging setup and events under the tag "Ads", keeping each report
 * as a string in reports, and tracking ready: true after setup, false after release or close.
 * reset empties reports but leaves ready as it is.
 */
package chess.promo;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * The ads service of the Google builds. Its ad network SDK is not part of this project, so this
 * stand-in only logs the calls and keeps the reports it was given.
 */
public class RealAds implements AdService {
  public final List<String> reports = new ArrayList<>();
  public boolean ready;

  @Override
  public void setup(String appId, String sdkKey) {
    ready = true;
    Log.i("Ads", "setup " + appId);
  }

  @Override
  public void onEvent(String name, String adName, platform.AppContext context) {
    Log.i("Ads", "event " + name + " " + adName + " " + context);
  }

  @Override
  public void report(String name, String message, String source) {
    // Entries read source:name:message, so report("crash", "oops", "menu") stores
    // "menu:crash:oops".
    reports.add(source + ":" + name + ":" + message);
    Log.i("Ads", "report " + name + " " + message + " from " + source);
  }

  @Override
  public void reset() {
    reports.clear();
  }

  @Override
  public void release() {
    ready = false;
  }

  @Override
  public void close() {
    ready = false;
  }
}
