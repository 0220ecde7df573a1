/*
 * Only release must be implemented; onKeyDown may be overridden to claim keys.
 */
package input;

/**
 * Hears key presses by key code: onKeyDown answers whether the key was used (by default not).
 */
public interface KeyListener {
  default boolean onKeyDown(int keycode) {
    return false;
  }

  void release(int keycode);
}
