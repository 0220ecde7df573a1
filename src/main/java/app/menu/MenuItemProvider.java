/*
 * Source of a menu's items; DefaultMenuProvider returns an empty list.
 */
package app.menu;

import java.util.List;

public interface MenuItemProvider {
    List<MenuItem> getItems();
}
