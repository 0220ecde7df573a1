/*
 * Creates a GameSettingsPage for a navigation host at the given target size.
 */
package app.menu;

import geometry.Dimensions;
import navigation.NavigationHost;

public interface ItemViewFactory {
  GameSettingsPage create(NavigationHost page, Dimensions targetSize);
}
