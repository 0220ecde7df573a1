/*
 * Carries out one answer to the undo offer, chosen by the action type. The ad and share answers
 * post their events and then run offered at once. Every other type posts an event and starts the
 * purchase without running offered.
 */
package app.callbacks;

import app.events.CodedEvent;
import app.events.GameEvent;
import app.events.InteractionEvent;
import app.injection.ScreenActions;
import app.purchase.PurchaseConfig;

/**
 * The offer's answer that earns another undo: a sponsored message or a share grants it at once;
 * the upgrade starts the purchase, and the undo waits for premium.
 */
public final class UndoOfferAction implements Runnable {
  public final ScreenActions owner;
  public final ScreenActions.ActionType type;
  public final Runnable offered;

  public UndoOfferAction(ScreenActions owner, ScreenActions.ActionType type, Runnable offered) {
    this.owner = owner;
    this.type = type;
    this.offered = offered;
  }

  @Override
  public void run() {
    // The default branch catches every type other than WATCH_AD and SHARE, so any further type
    // added to the enum also takes the purchase path.
    switch (type) {
      case WATCH_AD:
        owner.events.dispatch(new CodedEvent(9));
        owner.events.dispatch(new InteractionEvent(9));
        offered.run();
        return;
      case SHARE:
        owner.events.dispatch(new GameEvent(9));
        offered.run();
        return;
      default:
        owner.events.dispatch(new InteractionEvent(8));
        owner.purchaseManager.purchase(PurchaseConfig.REMOVE_ADS);
        return;
    }
  }
}
