package app.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.badlogic.gdx.pay.android.googlebilling.PurchaseManagerGoogleBilling;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.events.DefaultSignal;
import app.events.Event;
import app.events.EventType;
import app.events.ExecutorEventDispatcher;
import app.events.PredicatedRunnable;
import app.events.Signal;
import app.injection.Shift;
import app.tasks.PurchaseSetupAction;
import chess.promo.Assets;
import launcher.AppEvent;
import logging.LogConfig;
import logging.Logger2;
import translation.Translator;

@RunWith(RobolectricTestRunner.class)
public class RemoveAdsPurchaseTest {
  final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
  final PurchaseManagerGoogleBilling store = new PurchaseManagerGoogleBilling(activity);
  final ExecutorEventDispatcher<Event> events = new ExecutorEventDispatcher<>(Runnable::run);
  final List<EventType> seen = new ArrayList<>();
  final Translator premium = new Translator();
  final Assets device = new Assets(activity, platform.AppContext.GOOGLE, premium);

  void startStore() {
    events.subscribe(event -> seen.add(event.getType()));
    PurchaseConfig config = new PurchaseConfig(PurchaseConfig.REMOVE_ADS);
    ExecutorEventDispatcher<Signal> signals = new ExecutorEventDispatcher<>(Runnable::run);
    signals.subscribe(new PredicatedRunnable(AppEvent.PURCHASE_SUCCESS, new PurchaseSetupAction(new Shift(activity, store),
        new RemoveAdsObserver(events, premium, config, new Logger2(new LogConfig())), config, 3)));
    signals.dispatch(new DefaultSignal());
  }

  @Test
  public void anUnpaidPurchaseLeavesTheAdsOnAndTheItemUnowned() {
    startStore();
    store.purchaseRestore();
    store.purchase(PurchaseConfig.REMOVE_ADS);

    assertTrue(store.installed());
    assertFalse(premium.isPurchased());
    assertTrue(device.isEnabled());
    assertEquals(List.of(EventType.IN_APP_PURCHASE_CANCELLED), seen);
  }

  @Test
  public void anApprovedPurchaseRemovesTheAdsAndIsRestoredOnce() {
    store.approvePurchases(true);
    startStore();
    store.purchase(PurchaseConfig.REMOVE_ADS);
    store.purchaseRestore();

    assertTrue(device.isPremium());
    assertFalse(device.isEnabled());
    assertEquals(List.of(EventType.IN_APP_PURCHASE_PURCHASED, EventType.REMOVE_ADS_PURCHASED), seen);
  }
}
