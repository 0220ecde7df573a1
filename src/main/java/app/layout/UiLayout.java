package app.layout;

/**
 * Held by the game context; nothing reads a member of it yet.
 */
public class UiLayout {
}
