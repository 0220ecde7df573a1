/*
 * Press and release callbacks, each returning whether the input was handled.
 */
package app.actions;

public interface Pressable {
    boolean onRelease();

    boolean onPress();
}
