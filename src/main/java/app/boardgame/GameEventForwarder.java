/*
 * Wraps a move listener and also broadcasts move events on the bus; the wrapped listener is always
 * told first.
 */
package app.boardgame;

import app.events.CodedEvent;
import app.events.Event;
import app.events.EventDispatcher;
import app.events.InteractionEvent;
import app.events.UiEvent;
import moves.Move;

/**
 * Passes each move to the listener, then posts it on the bus: a move made, and a capture or a
 * promotion when the move made one.
 */
public final class GameEventForwarder<T> implements GameEventListener {

  public final GameEventListener listener;
  public final EventDispatcher<Event> bus;

  public GameEventForwarder(GameEventListener listener, EventDispatcher<Event> bus) {
    this.listener = listener;
    this.bus = bus;
  }

  @Override
  public void onMoveMade(Move move) {
    listener.onMoveMade(move);
    bus.dispatch(new InteractionEvent(4));
    // A non-empty removed set in the move's diff means pieces left the board, which raises the
    // capture event.
    if (!move.getDiff().removed.isEmpty()) {
      bus.dispatch(new CodedEvent(6));
    }
    // Checked on its own, so a capture that also promotes raises both events after the move event.
    if (!move.getDiff().retyped.isEmpty()) {
      bus.dispatch(new UiEvent(8));
    }
  }

}
