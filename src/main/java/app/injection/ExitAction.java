/*
 * Declares the two operations of the exit answer, with no state or default behaviour of its own.
 */
package app.injection;

/**
 * Leaves the game (the "No, exit" answer); release() lets go of what the action holds.
 */
public interface ExitAction {

    void exit();

    void release();
}
