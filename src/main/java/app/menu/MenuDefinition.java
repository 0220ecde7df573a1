/*
 * Ordered sections of a menu; MenuKeyListener scans every section's items for shortcuts.
 */
package app.menu;

import java.util.List;

public class MenuDefinition {
    public final List<MenuSection> sections;

    public MenuDefinition(List<MenuSection> sections) {
        this.sections = sections;
    }
}
