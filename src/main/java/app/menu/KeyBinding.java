/*
 * Pairs a shortcut character with a MenuMode. Equality is by value on both fields, so bindings can
 * serve as map or set keys.
 */
package app.menu;

import java.util.Arrays;

public class KeyBinding {
    public final char key;
    public final MenuMode mode;

    public KeyBinding(char key, MenuMode mode) {
        this.key = key;
        this.mode = mode;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this != obj) {
            // Requires exactly the same class, so an instance of a subclass never equals a
            // KeyBinding.
            if (obj != null && KeyBinding.class == obj.getClass()) {
                KeyBinding otherBinding = (KeyBinding) obj;
                if (this.key == otherBinding.key && this.mode == otherBinding.mode) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Character.valueOf(this.key), this.mode});
    }
}
