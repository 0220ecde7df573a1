package app.injection;

/**
 * Leaves the game (the "No, exit" answer); release() lets go of what the action holds.
 */
public interface ExitAction {

    void exit();

    void release();

    /** The name the game's prompts call it by. */
    default void execute() {
        exit();
    }
}
