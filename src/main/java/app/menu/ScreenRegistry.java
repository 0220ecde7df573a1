/*
 * Keeps a HashMap from each player slot to its avatar chooser screen. Every provider is read again
 * for each slot, and each value is checked with argument indices 1 to 8.
 */
package app.menu;

import app.events.Event;
import app.events.EventDispatcher;
import app.events.Signal;
import app.observable.Observable;
import chess.promo.Assets;
import chess.promo.Toggle;
import game.catalog.AppState;
import players.PlayerSlot;
import navigation.NavigationHost;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds one AvatarChooserScreen for every PlayerSlot during construction. After that, lookups
 * only read the map.
 */
public class ScreenRegistry {
   /**
    * A lookup with null, which HashMap permits, returns null.
    */
   public final Map<PlayerSlot, AvatarChooserScreen> screens = new HashMap<>();

   public ScreenRegistry(AvatarChooserProviders providers) {
      PlayerSlot[] kinds = PlayerSlot.values();
      int count = kinds.length;

      for(int index = 0; index < count; ++index) {
         PlayerSlot kind = kinds[index];
         Map<PlayerSlot, AvatarChooserScreen> screenMap = this.screens;
         // Providers are read inside the loop, so each screen gets its own get() results. A
         // provider that returns a shared instance shares it across all slots.
         Observable<NavigationHost> holderSource = providers.holderSource.get();
         AvatarChooserProviders.requireArgument(holderSource, 1);
         EventDispatcher<Signal> eventBus = providers.eventBus.get();
         AvatarChooserProviders.requireArgument(eventBus, 2);
         AppState appState = providers.appState.get();
         AvatarChooserProviders.requireArgument(appState, 3);
         EventDispatcher<Event> balanceEventBus = providers.balanceEventBus.get();
         AvatarChooserProviders.requireArgument(balanceEventBus, 4);
         Assets assets = providers.settingsStore.get();
         AvatarChooserProviders.requireArgument(assets, 5);
         Toggle toggle = providers.profileStore.get();
         AvatarChooserProviders.requireArgument(toggle, 6);
         AvatarList avatarList = providers.avatarList.get();
         AvatarChooserProviders.requireArgument(avatarList, 7);
         // The slot itself is checked as argument 8, matching its position in the screen
         // constructor.
         AvatarChooserProviders.requireArgument(kind, 8);
         // put replaces by key, and values() lists each enum constant once, so the map ends with
         // exactly one screen per slot.
         screenMap.put(kind, new AvatarChooserScreen(holderSource, eventBus, appState, balanceEventBus, assets, toggle, avatarList, kind));
      }

   }

   public AvatarChooserScreen screenFor(PlayerSlot kind) {
      return this.screens.get(kind);
   }
}
