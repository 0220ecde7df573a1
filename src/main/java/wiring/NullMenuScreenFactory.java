/*
 * A shared factory with no state. create ignores both arguments and returns null, so callers must
 * handle having no screen.
 */
package wiring;

import navigation.NavigationHost;
import geometry.Dimensions;
import app.menu.MenuScreenFactory;
import app.menu.ModalBase;

public final class NullMenuScreenFactory implements MenuScreenFactory {
  public static final NullMenuScreenFactory INSTANCE = new NullMenuScreenFactory();

  @Override
  public final ModalBase create(NavigationHost adRewardHandler, Dimensions layout) {
    return null;
  }
}
