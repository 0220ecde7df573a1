package app.tokens;

/**
 * The tokens the game's description is built with; the description only holds it.
 */
public class TokenStore {
}
