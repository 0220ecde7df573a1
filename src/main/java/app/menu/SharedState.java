package app.menu;

/**
 * Built by SingletonProvider; nothing reads a member of it yet.
 */
public class SharedState {
}
