package wiring;

import navigation.NavigationHost;
import geometry.Dimensions;
import app.menu.MenuScreenFactory;
import app.menu.ModalBase;

public final class NullResolver implements MenuScreenFactory {
  public static final NullResolver INSTANCE = new NullResolver();

  @Override
  public final ModalBase create(NavigationHost adRewardHandler, Dimensions layout) {
    return null;
  }
}
