package auth;

/**
 * The player's sign-in, as the activity module publishes it.
 */
public class AuthModel {
}
