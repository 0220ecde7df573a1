package app.menu;

/**
 * Held by the game context; nothing reads a member of it yet.
 */
public class AiGameSetupFactory {
}
