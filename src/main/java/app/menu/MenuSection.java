/*
 * Groups menu items, which MenuKeyListener reads in list order.
 */
package app.menu;

import java.util.List;

public class MenuSection {
    public final List<MenuItem> items;

    public MenuSection(String title, List<MenuItem> items) {
        this.items = items;
    }
}
