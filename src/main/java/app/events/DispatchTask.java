/*
 * Keeps a dispatcher and an event together so the dispatch can be handed off. run makes one
 * dispatch call with the stored event, and the kind is not passed on.
 */
package app.events;

/**
 * Runs a dispatch later, on the executor of ExecutorEventDispatcher.dispatchAsync (kind 6).
 */
public final class DispatchTask implements Runnable {
  public final EventDispatcher dispatcher;
  public final BaseEvent event;
  public final int kind;

  public DispatchTask(EventDispatcher dispatcher, BaseEvent event, int kind) {
    this.dispatcher = dispatcher;
    this.event = event;
    this.kind = kind;
  }

  /**
   * The dispatcher field is raw, so the dispatch call is unchecked.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void run() {
    dispatcher.dispatch(event);
  }
}
