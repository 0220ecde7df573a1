/*
 * Theme shop screen built on ItemChooserScreen. Its items are theme catalog entries from chooser,
 * icons come from ThemeCatalog.Entry.getTexturePath, and applying an entry hands it to
 * chooser.select. The constructor appends navigation buttons to the inherited actors and
 * extraActors lists and then calls relayout, which reads both lists and loads the items. Which
 * buttons appear depends on the sizes of the injected catalogs and on the config flag.
 */
package app.menu;

import actions.IconAction;
import actions.NavigationAction;
import app.events.Event;
import app.events.EventDispatcher;
import app.widgets.WidgetFactory;
import chess.promo.Assets;
import chess.promo.Toggle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import app.menu.MainMenu.ToggleFlag;
import geometry.Dimensions;
import java.util.ArrayList;
import java.util.List;
import launcher.DispatchTask;
import navigation.NavigationHost;
import controls.TextButtonWidget;

@AutoFactory
public class ThemeChooserScreen extends ItemChooserScreen {
  public final BoardPieceSetList themeCatalog;
  public final ThemeSelectionScreen themeList;
  public final SkinSelectionScreen skinList;
  public final ThemeSource themeSource;
  public final ToggleFlag config;
  public final ThemeChooser chooser;

  public ThemeChooserScreen(
      @Provided WidgetFactory uiFactory,
      @Provided EventDispatcher<Event> eventBus,
      @Provided ThemeChooser chooser,
      @Provided SessionCallbacks balanceSource,
      @Provided Assets settingsStore,
      @Provided Toggle profileStore,
      @Provided BoardPieceSetList themeCatalog,
      @Provided ThemeSelectionScreen themeList,
      @Provided SkinSelectionScreen skinList,
      @Provided ThemeSource themeSource,
      @Provided ToggleFlag config,
      NavigationHost gameSession,
      Dimensions size) {
    super(uiFactory, eventBus, balanceSource, settingsStore, profileStore, gameSession);
    this.chooser = chooser;
    this.themeCatalog = themeCatalog;
    this.themeList = themeList;
    this.skinList = skinList;
    this.themeSource = themeSource;
    this.config = config;

    // actors already holds the inherited back button, so the buttons added below follow it in the
    // top row.
    List<Actor> actors = this.actors;
    List<Actor> localButtons = new ArrayList<>();

    // Chooser buttons only appear when there is more than one option to pick from.
    if (themeCatalog.catalog.pieceSets.size() > 1) {
      TextButtonWidget btn =
          uiFactory.createAltTextButton(
              app.util.StringTable.get(50), new NavigationAction(gameSession, 6));
      localButtons.add(btn);
    }

    if (themeList.themeList.items.size() > 1) {
      TextButtonWidget btn =
          uiFactory.createAltTextButton(
              app.util.StringTable.get(52),
              new IconAction(gameSession, 6));
      localButtons.add(btn);
    }

    // This button depends on the flag, not on a list size.
    if (config.enabled) {
      TextButtonWidget btn =
          uiFactory.createAltTextButton(
              app.util.StringTable.get(28),
              new DispatchTask(this, 10));
      localButtons.add(btn);
    }

    // The button from createBackButton is added after the optional ones, so it is last in the top
    // row.
    localButtons.add(this.createBackButton());
    actors.addAll(localButtons);

    List<Actor> extraActors = this.extraActors;

    List<Actor> extraButtons = new ArrayList<>();
    // A skin button goes into extraActors. That makes relayout give the scroll pane 70% of the
    // height and add a bottom row; with one skin or none, the pane keeps 80%.
    if (skinList.catalog.items.size() > 1) {
      TextButtonWidget btn =
          uiFactory.createAltTextButton(
              app.util.StringTable.get(17),
              new MenuActionRunnable(gameSession, 7));
      extraButtons.add(btn);
    }

    extraActors.addAll(extraButtons);

    // relayout must come last because it lays out actors and extraActors; a button added
    // afterwards would not show until the next relayout.
    this.relayout(size);
  }

  @Override
  public void applyItem(PieceSetItem rawItem) {
    // The cast relies on every item coming from loadItems, which returns ThemeCatalog.Entry
    // values.
    ThemeCatalog.Entry item = (ThemeCatalog.Entry) rawItem;
    this.chooser.select(item);
  }

  @Override
  public String getItemLabel(PieceSetItem rawItem) {
    return ThemeCatalog.Entry.getTexturePath((ThemeCatalog.Entry) rawItem, this.settingsStore, this.profileStore);
  }

  @Override
  public List<ThemeCatalog.Entry> loadItems() {
    return this.chooser.getThemes();
  }

  @Override
  public Dimensions getItemSize() {
    // Each row's icon is preferred at 200 wide by 350 high.
    return new Dimensions(200.0F, 350.0F);
  }

  @Override
  public String getScreenName() {
    return "Theme Chooser";
  }
}
