package wiring;

import ads.AdRewardHandler;
import geometry.Dimensions;
import app.menu.MenuScreenFactory;
import app.menu.ModalBase;

public final class NullResolver implements MenuScreenFactory {
  public static final NullResolver INSTANCE = new NullResolver();

  @Override
  public final ModalBase create(AdRewardHandler adRewardHandler, Dimensions layout) {
    return null;
  }
}
