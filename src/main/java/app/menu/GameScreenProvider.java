/*
 * Holds eleven providers. Each get call builds a new ThemeChooserProviders and passes it the
 * provider objects themselves, not their values. No provider is called or null-checked here, so
 * nothing is resolved until the created object uses them.
 */
package app.menu;

import app.events.Event;
import app.events.EventDispatcher;
import app.widgets.WidgetFactory;
import chess.promo.Assets;
import chess.promo.Toggle;
import app.menu.MainMenu.ToggleFlag;
import javax.inject.Provider;

public final class GameScreenProvider implements Provider {
   public final Provider<WidgetFactory> uiFactory;
   public final Provider<EventDispatcher<Event>> eventBus;
   public final Provider<ThemeChooser> chooser;
   public final Provider<SessionCallbacks> balanceSource;
   public final Provider<Assets> assets;
   public final Provider<Toggle> toggle;
   public final Provider<BoardPieceSetList> pieceSetStore;
   public final Provider<ThemeSelectionScreen> themeList;
   public final Provider<SkinSelectionScreen> skinList;
   public final Provider<ThemeSource> themeSource;
   public final Provider<ToggleFlag> config;

   public GameScreenProvider(Provider<WidgetFactory> uiFactory, Provider<EventDispatcher<Event>> eventBus, Provider<ThemeChooser> chooser, Provider<SessionCallbacks> balanceSource, Provider<Assets> assets, Provider<Toggle> toggle, Provider<BoardPieceSetList> pieceSetStore, Provider<ThemeSelectionScreen> themeList, Provider<SkinSelectionScreen> skinList, Provider<ThemeSource> themeSource, Provider<ToggleFlag> config) {
      this.uiFactory = uiFactory;
      this.eventBus = eventBus;
      this.chooser = chooser;
      this.balanceSource = balanceSource;
      this.assets = assets;
      this.toggle = toggle;
      this.pieceSetStore = pieceSetStore;
      this.themeList = themeList;
      this.skinList = skinList;
      this.themeSource = themeSource;
      this.config = config;
   }

   /**
    * Returns a fresh instance on every call. Because the class implements the raw Provider type,
    * callers receive Object and must cast the result.
    */
   @Override
   public Object get() {
      return new ThemeChooserProviders(this.uiFactory, this.eventBus, this.chooser, this.balanceSource, this.assets, this.toggle, this.pieceSetStore, this.themeList, this.skinList, this.themeSource, this.config);
   }
}
