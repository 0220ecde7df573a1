/*
 * Creates a ModalBase screen for a NavigationHost, sized to the given screen dimensions.
 */
package app.menu;

import geometry.Dimensions;
import navigation.NavigationHost;

public interface MenuScreenFactory {
  ModalBase create(NavigationHost menu, Dimensions screenSize);
}
