/*
 * PreferenceChooser for the board texture. Options come from themeList, the thumbnail from
 * themeInfo, and the preference key is the fixed string "boardTexture". Picking a theme passes its
 * name to setTileMap on the NavigationHost currently held by the gameSession Observable.
 */
package app.menu;

import app.events.Event;
import app.events.EventDispatcher;
import app.events.Signal;
import app.observable.Observable;
import chess.promo.Assets;
import chess.promo.Toggle;
import game.catalog.AppState;
import java.util.List;
import navigation.NavigationHost;
import theme.ThemeInfo;

public class ThemeSelectionScreen extends PreferenceChooser {
  public final ThemeList themeList;
  public final ThemeInfo themeInfo;

  public ThemeSelectionScreen(
      Observable<NavigationHost> gameSession,
      EventDispatcher<Signal> signals,
      AppState store,
      EventDispatcher<Event> eventBus,
      Assets settingsStore,
      Toggle profileStore,
      ThemeList themeList,
      ThemeInfo themeInfo) {
    super(gameSession, signals, store, eventBus, settingsStore, profileStore);
    this.themeList = themeList;
    this.themeInfo = themeInfo;
  }

  @Override
  public void onSelect(PieceSetItem selection) {
    var theme = (ThemeList.ThemeItem) selection;
    // The host is read from the Observable at selection time, so whichever host it holds then
    // receives the call.
    this.gameSession.getValue().setTileMap(theme.name);
  }

  @Override
  public List<ThemeList.ThemeItem> getOptions() {
    return this.themeList.items;
  }

  @Override
  public String getThumbnailPath() {
    return this.themeInfo.thumbnailPath;
  }

  @Override
  public Event createChangeCommand() {
    return null;
  }

  @Override
  public String getPreferenceKey() {
    return "boardTexture";
  }
}
