/*
 * Raw Provider that builds one of two chooser screens from the same eight providers, chosen by the
 * id fixed at construction. Id 0 yields a BoardPieceSetList and any other id yields a
 * ThemeChooser. The last two providers are cast to different types in each branch: a piece-set
 * catalog and selection store, or a theme catalog and ThemeInfo. The providers passed in must
 * match the id, or the casts fail.
 */
package app.menu;

import app.events.EventDispatcher;
import javax.inject.Provider;
import app.observable.Observable;
import app.selection.SelectionStore;
import theme.ThemeInfo;
import chess.promo.Assets;
import chess.promo.Toggle;
import game.catalog.AppState;

public final class SwitchingProvider implements Provider {
  /**
   * Only 0 is special-cased. Any other value, including a negative one, takes the ThemeChooser
   * branch.
   */
  public final int id;

  public final Provider hostProvider;

  public final Provider signalsProvider;

  public final Provider appStateProvider;

  public final Provider eventDispatcherProvider;

  public final Provider assetsProvider;

  public final Provider toggleProvider;

  /**
   * Supplies a PieceSetCatalog when id is 0 and a ThemeCatalog otherwise.
   */
  public final Provider catalogProvider;

  /**
   * Despite its name, this supplies a ThemeInfo when id is not 0.
   */
  public final Provider storeProvider;

  public SwitchingProvider(
      Provider hostProvider,
      Provider signalsProvider,
      Provider appStateProvider,
      Provider eventDispatcherProvider,
      Provider assetsProvider,
      Provider toggleProvider,
      Provider catalogProvider,
      Provider storeProvider,
      int id) {
    this.id = id;
    this.hostProvider = hostProvider;
    this.signalsProvider = signalsProvider;
    this.appStateProvider = appStateProvider;
    this.eventDispatcherProvider = eventDispatcherProvider;
    this.assetsProvider = assetsProvider;
    this.toggleProvider = toggleProvider;
    this.catalogProvider = catalogProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public Object get() {
    // Each branch calls get once on every provider per call and casts the result. A provider of
    // the wrong type throws ClassCastException here, not at construction.
    switch (id) {
      case 0: {
        Observable host = (Observable) hostProvider.get();
        EventDispatcher signals = (EventDispatcher) signalsProvider.get();
        AppState appState = (AppState) appStateProvider.get();
        EventDispatcher eventDispatcher = (EventDispatcher) eventDispatcherProvider.get();
        Assets assets = (Assets) assetsProvider.get();
        Toggle toggle = (Toggle) toggleProvider.get();
        PieceSetCatalog catalog = (PieceSetCatalog) catalogProvider.get();
        SelectionStore store = (SelectionStore) storeProvider.get();
        return new BoardPieceSetList(host, signals, appState, eventDispatcher, assets, toggle, catalog, store);
      }
      default: {
        Observable host = (Observable) hostProvider.get();
        EventDispatcher signals = (EventDispatcher) signalsProvider.get();
        AppState appState = (AppState) appStateProvider.get();
        EventDispatcher eventDispatcher = (EventDispatcher) eventDispatcherProvider.get();
        Assets assets = (Assets) assetsProvider.get();
        Toggle toggle = (Toggle) toggleProvider.get();
        ThemeCatalog catalog = (ThemeCatalog) catalogProvider.get();
        ThemeInfo themeInfo = (ThemeInfo) storeProvider.get();
        return new ThemeChooser(host, signals, appState, eventDispatcher, assets, toggle, catalog, themeInfo);
      }
    }
  }
}
