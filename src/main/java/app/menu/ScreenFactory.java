/*
 * A one-method contract for building a screen from a navigation host and a world size.
 */
package app.menu;

import geometry.Dimensions;
import navigation.NavigationHost;

public interface ScreenFactory {
   BaseScreen createScreen(NavigationHost rewardHandler, Dimensions worldSize);
}
