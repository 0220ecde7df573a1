/*
 * Holds what a remove-ads purchase needs: the logger, and a State that bundles three things. These
 * are the event dispatcher that announces the attempt, a Tracker kept under the name checker, and
 * the gdx-pay PurchaseManager used to restore and purchase. The class only carries these
 * references, all set once in the constructors.
 */
package purchases;

import com.badlogic.gdx.pay.PurchaseManager;

import app.events.Event;
import app.events.EventDispatcher;
import logging.Logger;
import tracking.Tracker;

/**
 * Buys the remove-ads product (DispatchTask kind 2): announces the attempt, then restores and
 * purchases through the store when the product is offered here.
 */
public final class PurchaseHandler {
  public final State state;
  public final Logger logger;

  public PurchaseHandler(State state, Logger logger) {
    this.state = state;
    this.logger = logger;
  }

  /** The store, the product and where the attempt is announced. */
  public static final class State {
    public final EventDispatcher<Event> dispatcher;
    public final Tracker checker;
    public final PurchaseManager purchaseManager;

    public State(EventDispatcher<Event> dispatcher, Tracker checker, PurchaseManager purchaseManager) {
      this.dispatcher = dispatcher;
      this.checker = checker;
      this.purchaseManager = purchaseManager;
    }
  }
}
