package app.selection;

import app.input.KeyHandler;

/**
 * A key handler, as the game context holds its set of them.
 */
public interface SelectionListener extends KeyHandler {
}
