/*
 * Automatic player that is attached to a game screen and reports whether it is active and ready.
 */
package app.actions;

/**
 * The wildcards let attach accept a GameScreen with any type arguments.
 */
public interface AutoPlayer {

    boolean isActive();

    void attach(final GameScreen<?, ?, ?, ?> gameScreen);

    boolean isReady();
}
