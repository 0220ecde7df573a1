package app.menu;

/**
 * Held by the game context; nothing reads a member of it yet (achievements are shown by the game services).
 */
public class Achievements {
}
