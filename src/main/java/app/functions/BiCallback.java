package app.functions;

import app.func.Action;

/**
 * A board-touch action, as the touch handlers name it.
 */
public interface BiCallback<A, B> extends Action<A, B> {
}
