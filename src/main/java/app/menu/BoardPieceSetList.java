package app.menu;

import navigation.NavigationHost;
import app.events.Event;
import app.events.EventDispatcher;
import app.events.GameEvent;
import app.events.Signal;
import app.observable.Observable;
import app.selection.SelectionStore;
import chess.promo.Assets;
import chess.promo.Toggle;
import game.catalog.AppState;

import java.util.List;

/**
 * Chooser over the catalog's piece sets. A selection is saved through the store before the
 * navigation host is shown.
 */
public class BoardPieceSetList
    extends PreferenceChooser {
  public final PieceSetCatalog catalog;
  public final SelectionStore store;

  public BoardPieceSetList(
      Observable<NavigationHost> host,
      EventDispatcher<Signal> signals,
      AppState appState,
      EventDispatcher<Event> eventDispatcher,
      Assets assets,
      Toggle toggle,
      PieceSetCatalog catalog,
      SelectionStore store) {
    super(host, signals, appState, eventDispatcher, assets, toggle);
    this.catalog = catalog;
    this.store = store;
  }

  @Override
  public void onSelect(PieceSetItem item) {
    // Assumes every item came from getOptions, which only returns PieceSetEntry; any other
    // PieceSetItem throws ClassCastException.
    PieceSetCatalog.PieceSetEntry entry = (PieceSetCatalog.PieceSetEntry)item;
    this.store.save(entry.suffix);
    // The holder may hold no host yet, in which case the save still happens.
    NavigationHost handler = gameSession.getValue();
    if (handler != null) handler.show();
  }

  @Override
  public Event createChangeCommand() {
    return new GameEvent(6);
  }

  @Override
  public List<PieceSetCatalog.PieceSetEntry> getOptions() {
    return catalog.pieceSets;
  }

  @Override
  public String getThumbnailPath() {
    return catalog.name;
  }

  @Override
  public String getPreferenceKey() {
    return "boardPieceSet";
  }
}
