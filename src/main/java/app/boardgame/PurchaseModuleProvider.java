/*
 * Provider that builds one of three objects by id. Id 0 gives a GameComponents from a move sender
 * provider, player info, event bus and settings; id 1 gives a PlayScreenFactory from four
 * providers; any other id, including the id 2 set by the four-argument constructor, subscribes a
 * purchase setup action to the event bus and returns the module's PurchaseManager.
 */
package app.boardgame;

import app.events.EventDispatcher;
import app.events.PredicatedRunnable;
import javax.inject.Provider;
import app.injection.ActivityModule;
import app.menu.PlayScreenFactory;
import app.purchase.PurchaseConfig;
import app.settings.SettingsRepository;
import app.tasks.PurchaseSetupAction;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.PurchaseObserver;
import launcher.AppEvent;

import java.util.Objects;

public final class PurchaseModuleProvider implements Provider {
  public final int id;
  public final Object moduleOrProvider;
  public final Provider firstProvider;
  public final Provider secondProvider;
  public final Provider thirdProvider;

  public PurchaseModuleProvider(
      Provider firstProvider,
      Provider secondProvider,
      Provider thirdProvider,
      Provider moduleOrProvider,
      int id) {
    this.id = id;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.moduleOrProvider = moduleOrProvider;
  }

  @Override
  public Object get() {
    int type = this.id;
    if (type == 0) {
      // The move sender provider is passed on unresolved, so GameComponents receives a Provider,
      // while player info, event bus and settings are resolved now.
      Provider moveSenderProvider = firstProvider;
      PlayerInfo playerInfo = (PlayerInfo) secondProvider.get();
      EventDispatcher eventBus = (EventDispatcher) thirdProvider.get();
      SettingsRepository settings = (SettingsRepository) ((Provider) moduleOrProvider).get();

      return new GameComponents<>(moveSenderProvider, playerInfo, eventBus, settings);
    } else if (type == 1) {
      // All four providers go to PlayScreenFactory unresolved, so none of them is queried here.
      Provider first = firstProvider;
      Provider second = secondProvider;
      Provider third = thirdProvider;
      Provider fourth = (Provider) moduleOrProvider;

      return new PlayScreenFactory(first, second, third, fourth);
    } else {
      ActivityModule module = (ActivityModule) moduleOrProvider;
      PurchaseConfig purchaseConfig = (PurchaseConfig) firstProvider.get();
      PurchaseObserver observer = (PurchaseObserver) secondProvider.get();
      EventDispatcher eventBus = (EventDispatcher) thirdProvider.get();

      Objects.requireNonNull(module);
      AppEvent event = AppEvent.PURCHASE_SUCCESS;

      PurchaseSetupAction action = new PurchaseSetupAction(module, observer, purchaseConfig, 3);

      // The subscription is made on every get call in this branch, before the purchase manager is
      // read.
      eventBus.subscribe(new PredicatedRunnable(event, action));

      PurchaseManager purchaseManager = module.purchaseManager;
      // A null purchaseManager throws NullPointerException here, after the subscription has
      // already been made.
      Objects.requireNonNull(purchaseManager, "Cannot return null from a non-@Nullable @Provides method");

      return purchaseManager;
    }
  }

  public PurchaseModuleProvider(
      ActivityModule module,
      Provider purchaseConfig,
      Provider observer,
      Provider eventBus) {
    this.id = 2;
    this.moduleOrProvider = module;
    this.firstProvider = purchaseConfig;
    this.secondProvider = observer;
    this.thirdProvider = eventBus;
  }
}
