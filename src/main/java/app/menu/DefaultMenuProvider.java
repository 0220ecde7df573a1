package app.menu;

import java.util.Collections;
import java.util.List;

/**
 * The default extra menu: no items.
 */
public class DefaultMenuProvider implements MenuItemProvider {
    @Override
    public List<MenuItem> getItems() {
        return Collections.emptyList();
    }
}
