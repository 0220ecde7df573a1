/*
 * Tracks which key codes are held down: release removes a code from pressedKeys, and
 * MenuKeyListener adds codes on key down.
 */
package app.menu;

import java.util.HashSet;
import java.util.Set;

import input.KeyListener;

public class BaseKeyListener implements KeyListener {
    public final Set<Integer> pressedKeys = new HashSet<>();

    @Override
    public void release(int keycode) {
        pressedKeys.remove(Integer.valueOf(keycode));
    }
}
