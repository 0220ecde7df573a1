/*
 * Turns menu key bindings into keyboard shortcuts. The constructor flattens every section's items
 * and maps the key code of each bound item to that item. onKeyDown records the pressed key, looks
 * it up, and runs the mapped item's action when the modifier check passes.
 */
package app.menu;

import com.badlogic.gdx.Input;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class MenuKeyListener extends BaseKeyListener {
    public final Map<Integer, MenuItem> keyMap = new HashMap();

    public MenuKeyListener(MenuDefinition menuDefinition) {
        Objects.requireNonNull(menuDefinition);
        List<MenuItem> flatItems = new ArrayList<>();
        for (MenuSection section : menuDefinition.sections) {
            for (MenuItem menuItem : section.items) {
                flatItems.add(menuItem);
            }
        }
        for (MenuItem menuItem : flatItems) {
            KeyBinding keyBinding = menuItem.binding;
            if (keyBinding != null) {
                if (keyBinding.mode == MenuMode.MENU) {
                    // The char is uppercased and looked up by name in libGDX Input.Keys, so 'q'
                    // and 'Q' map to the same key code. A later item bound to the same key
                    // replaces the earlier one in keyMap.
                    this.keyMap.put(Integer.valueOf(Input.Keys.valueOf(String.valueOf(Character.toUpperCase(keyBinding.key)))), menuItem);
                } else {
                    throw new RuntimeException("Unsupported modifier for menu");
                }
            }
        }
    }

    @Override // input.KeyListener
    public boolean onKeyDown(int keycode) {
        this.pressedKeys.add(Integer.valueOf(keycode));
        MenuItem menuItem = this.keyMap.get(Integer.valueOf(keycode));
        // The shortcut only fires while the SYM key is held as modifier
        if (menuItem != null && this.pressedKeys.contains(Input.Keys.SYM)) {
            menuItem.action.run();
        }
        return false;
    }
}
