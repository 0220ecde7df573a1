/*
 * Hands out a new NoopAds on every get call, with one shared provider held in Holder.
 */
package chess.promo;

import javax.inject.Provider;

public final class AdsProvider implements Provider {

  @Override
  public Object get() {
    return new NoopAds();
  }

  public static final class Holder { 
    public final static AdsProvider INSTANCE = new AdsProvider();
  }
}
