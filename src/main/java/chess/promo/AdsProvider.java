package chess.promo;

public final class AdsProvider implements qe.a_2 {

  @Override
  public Object get() {
    // Each call builds a new NoopAds, so callers never share an instance.
    return new NoopAds();
  }

  public static final class Holder { 
    public final static AdsProvider INSTANCE = new AdsProvider();
  }
}
