/*
 * Saves the background choice under "background" and applies it by handing the entry's ".jpg" path
 * to the current NavigationHost. The options are the catalog's entries, and a change is never
 * announced on the bus. Because PreferenceChooser's restore calls onSelect at start-up, the saved
 * background is applied again then.
 */
package app.menu;

import navigation.NavigationHost;

import app.events.Event;
import app.events.EventDispatcher;
import app.events.Signal;
import app.observable.Observable;

import chess.promo.Assets;
import chess.promo.Toggle;

import game.catalog.AppState;

import java.util.List;

import theme.ThemeInfo;

/**
 * Chooses the background drawn behind the board, from the theme catalog. Its preference key is
 * "background".
 */
public class ThemeChooser extends PreferenceChooser {
  /** The background a new player starts with. */
  public static final class ThemeOption {
    /**
     * The name of the starting background.
     */
    public final String name;

    public ThemeOption(String name) {
      this.name = name;
    }
  }

  public final ThemeCatalog catalog;
  public final ThemeInfo themeInfo;

  public ThemeChooser(Observable<NavigationHost> gameSession,
      EventDispatcher<Signal> signals,
      AppState store,
      EventDispatcher<Event> eventBus,
      Assets assets,
      Toggle toggle,
      ThemeCatalog catalog,
      ThemeInfo themeInfo) {
    super(gameSession, signals, store, eventBus, assets, toggle);
    this.catalog = catalog;
    this.themeInfo = themeInfo;
  }

  /**
   * Returns the same list as getOptions, typed as catalog entries.
   */
  public List<ThemeCatalog.Entry> getThemes() {
    return catalog.entries;
  }

  @Override
  public List<ThemeCatalog.Entry> getOptions() {
    return catalog.entries;
  }

  @Override
  public String imagePath(PieceSetItem item) {
    // The options are always catalog entries; any other PieceSetItem would fail this cast.
    return ThemeCatalog.Entry.getTexturePath((ThemeCatalog.Entry) item, assets, toggle);
  }

  @Override
  public String getThumbnailPath() {
    return themeInfo.thumbnailPath;
  }

  @Override
  public String getPreferenceKey() {
    return "background";
  }

  @Override
  public Event createChangeCommand() {
    // Returning null means select dispatches no event.
    return null;
  }

  @Override
  public void onSelect(PieceSetItem item) {
    // Reads the session's current host at call time, so during restore the host must already be
    // present for the background to be set.
    gameSession.getValue().setBackground(ThemeCatalog.Entry.getTexturePath((ThemeCatalog.Entry) item, assets, toggle));
  }
}
