/*
 * Menu entry that keeps an optional key binding and the Runnable to run when it is chosen; the
 * static helpers build its variants.
 */
package app.menu;

public final class MenuItem {
    public final KeyBinding binding;
    public final Runnable action;

    public static MenuItem create(String description, KeyBinding keyBinding, Runnable action) {
        return new MenuItem(false, description, keyBinding, action);
    }

    public static MenuItem empty() {
        return new MenuItem(true, null, null, null);
    }

    public static MenuItem createWithKey(String description, Character key, Runnable action) {
        // A null key leaves binding null, so MenuKeyListener skips the item. Otherwise the char is
        // bound in MENU mode.
        return create(description, key == null ? null : new KeyBinding(key.charValue(), MenuMode.MENU), action);
    }

    public MenuItem(boolean empty, String description, KeyBinding binding, Runnable action) {
        this.binding = binding;
        this.action = action;
    }
}
