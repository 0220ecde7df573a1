package wiring;

import ads.AdRewardHandler;
import geometry.Dimensions;
import app.menu.MenuScreenFactory;
import app.menu.ModalBase;

public final class NullMenuScreenFactory implements MenuScreenFactory {
  public static final NullMenuScreenFactory INSTANCE = new NullMenuScreenFactory();

  @Override
  public final ModalBase create(AdRewardHandler adRewardHandler, Dimensions layout) {
    return null;
  }
}
