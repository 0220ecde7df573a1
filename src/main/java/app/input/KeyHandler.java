/*
 * Declares only the two key callbacks, with no default behaviour or state.
 */
package app.input;

/**
 * Sees the keys before the board does: a handler that returns true from onKeyDown consumes the
 * key. Every handler sees each key-up.
 */
public interface KeyHandler {

  boolean onKeyDown(int keycode);

  void onKeyUp(int keycode);
}
