package app.game;

/**
 * The game's options, held by the game context and the timeout module; nothing reads a member of them yet.
 */
public class GameOptions {
}
