/*
 * Builds the main menu page. The constructor creates the optional buttons from injected flags,
 * premium state and platform. It then hands itself to PageLayouts.populatePage as both the screen
 * and the PageContent. getHeader, getItems and getFooter each build a list of widgets or labelled
 * actions from those same checks, and relayout rebuilds the page at a new width. Clicks are
 * wrapped in small Runnables such as MenuAction, ActionRunner and DispatchTask, each given this
 * menu or the navigation host plus an int; MenuAction switches on that int.
 */
package app.menu;

import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;

import actions.ActionBinder;
import actions.AdAction;
import actions.IconAction;
import actions.TextAction;
import ads.AdConfig;
import navigation.NavigationHost;
import task.dispatch.WidgetDispatchTask;
import app.util.StringTable;
import ai.DifficultyLevels;
import callbacks.CallbackAction;
import config.GameConfig;
import controls.TextButtonWidget;
import controls.FocusLinks;
import geometry.Dimensions;
import app.events.Event;
import app.events.EventDispatcher;
import app.events.PredicatedRunnable;
import launcher.PlayMode;
import launcher.DispatchTask;
import layout.Flow;
import game.catalog.Database;
import logging.Logger;
import logging.LogWriterFactory;
import app.actions.ActionOptions;
import app.actions.AutoPlayer;
import platform.AppContext;
import chess.promo.Assets;
import translation.Translator;
import filters.EventFilters;
import tracking.Tracker;
import app.widgets.WidgetFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@SuppressWarnings({"rawtypes", "unchecked"})
@AutoFactory
public class MainMenu extends BaseScreen implements PageContent {

  public static final class ToggleFlag {
    public final boolean enabled;
    public ToggleFlag(boolean enabled) {
      this.enabled = enabled;
    }
  }

  public static class FeatureFlag {
    public final boolean enabled;
    public FeatureFlag(boolean enabled) {
      this.enabled = enabled;
    }
  }

  // Pairs a switch with a callback: enabled gates creation of newGameButton in the constructor,
  // and MenuAction index 1 runs action, doing nothing when it is null.
  public static final class FlagAction {
    public final boolean enabled;
    public final Runnable action;
    public FlagAction(boolean enabled, Runnable action) {
      this.enabled = enabled;
      this.action = action;
    }
  }

  // The same final enabled value decides whether the constructor builds extraButton and whether
  // getFooter adds it, so the footer never adds a null extraButton.
  public static final class BoolFlag {
    public final boolean enabled;
    public BoolFlag(boolean enabled) {
      this.enabled = enabled;
    }
  }

  // Reset from Dimensions in the constructor and in relayout, just before each populatePage call.
  public float width;
  public final TextButton menuButton;
  // Null unless count.value is 3; getHeader adds it only when non-null.
  public final TextButtonWidget lastButton;
  public final TextButtonWidget extraButton;
  // Null unless featureToggle is enabled, the user is not premium and the platform is not AMAZON.
  public final TextButtonWidget newGameButton;
  public final PurchaseManager purchaseManager;
  public final EventDispatcher<Event> events;
  public final Translator purchaseChecker;
  public final BoolFlag boolFlag;
  public final FeatureFlag featureFlag;
  public final Database licenseType;
  public final ActionOptions iapState;
  public final Assets premiumState;
  public final DifficultyLevels platformFeatures;
  public final Tracker purchaseFlags;
  public final GameConfig strings;
  public final Logger log;
  public final WidgetFactory uiFactory;
  public final NavigationHost dialogs;
  public final AutoPlayer sizeInfo;
  public final AdConfig adConfig;
  public final FlagAction featureToggle;
  public final Locale locale;
  public final PlayMode playMode;
  public final AppContext platform;
  public static final int DEFAULT_MODE;

  static {
    DEFAULT_MODE = 0;
  }

  public MainMenu(
      @Provided GameConfig strings,
      @Provided WidgetFactory widgetFactory,
      @Provided AppContext platform,
      @Provided AdConfig adConfig,
      @Provided PlayMode playMode,
      @Provided Database licenseChecker,
      @Provided LogWriterFactory loggerFactory,
      @Provided FeatureFlag featureFlag,
      @Provided ActionOptions playGameSource,
      @Provided BoolFlag boolFlag,
      @Provided FlagAction featureToggle,
      @Provided SessionCallbacks walletApi,
      @Provided DifficultyLevels billing,
      @Provided Count count,
      @Provided Tracker purchaseFlags,
      @Provided Translator purchaseChecker,
      @Provided EventDispatcher events,
      @Provided Assets premiumState,
      @Provided PurchaseManager purchaseManager,
      @Provided Locale locale,
      @Provided AutoPlayer sizeInfo,
      NavigationHost dialogs,
      Dimensions dimensions) {
    this.licenseType = licenseChecker;
    this.boolFlag = boolFlag;
    this.platformFeatures = billing;
    this.featureToggle = featureToggle;
    this.uiFactory = widgetFactory;
    this.sizeInfo = sizeInfo;
    this.log = loggerFactory.getLogger(MainMenu.class);
    this.iapState = playGameSource;
    this.dialogs = dialogs;
    this.strings = strings;
    this.playMode = playMode;
    this.featureFlag = featureFlag;
    this.platform = platform;
    this.adConfig = adConfig;
    this.purchaseChecker = purchaseChecker;
    this.events = events;
    this.purchaseManager = purchaseManager;
    // Always built; getHeader places it last in the header row.
    this.menuButton =
        widgetFactory.createAltTextButton(StringTable.get(16), new TextAction(dialogs, 3));

    this.premiumState = premiumState;
    this.purchaseFlags = purchaseFlags;
    this.width = dimensions.width;
    this.locale = locale;

    // Tablets get a checked-style button running ActionRunner index 1, and other platforms get an
    // alt-style button whose MenuAction index 1 runs featureToggle.action.
    if (featureToggle.enabled && !premiumState.isPremium()) {
      if (platform != AppContext.AMAZON) {

        if (platform.isTablet()) {
          newGameButton = widgetFactory.createCheckedTextButton(StringTable.get(11),
               new ActionRunner(this, 1));
        } else {
          newGameButton = widgetFactory.createAltTextButton(StringTable.get(11),
             new MenuAction(this, 1));
        }
      } else {
        newGameButton = null;
      }
    } else {
      newGameButton = null;
    }
    if (boolFlag.enabled) {
      extraButton = widgetFactory.createAltTextButton(StringTable.get(29),
            new CallbackAction(walletApi, 10));
    } else {
      extraButton = null;
    }

    if (count.value == 3) {
      lastButton = widgetFactory.createAltTextButton(StringTable.get(46),
          new WidgetDispatchTask(this, 4));
    } else {
      lastButton = null;
    }

    // Runs last, so every button field above is already set before populatePage, which receives
    // this, can call back into getHeader, getItems or getFooter.
    validate();
    width = dimensions.width;
    PageLayouts.populatePage(this, this, width, widgetFactory);
  }

  @Override
  public String getTitle() {
    return null;
  }

  @Override
  public Table getHeader() {
    // This first button gets default focus. The list order built below is the order given to both
    // Flow.layout and FocusLinks.arrange.
    TextButtonWidget selectable = uiFactory.createAltTextButton(StringTable.get(4), new ActionBinder(dialogs, 2));

    selectable.getNavigationLinks().defaultFocus = true;
    List list = new ArrayList<>();

    list.add(selectable);

    if (newGameButton != null) {
      list.add(newGameButton);
    }

    // Shown only off mobile. Example: on a mobile device with no newGameButton and no lastButton,
    // the header holds just the first button and menuButton.
    if (!platform.isMobile()) {
      TextButtonWidget button = uiFactory.createAltTextButton(StringTable.get(31), new Shift(dialogs, 1));

      list.add(button);
    }

    if (lastButton != null) {
      list.add(lastButton);
    }

    list.add(menuButton);
    Table header = Flow.layout(width, 150, list);

    // Focus links are set over the same list after layout, so navigation between the buttons
    // follows the list order.
    FocusLinks.arrange(list, true);
    return header;
  }

  @Override
  public List<LabeledAction> getItems() {
    List<LabeledAction> menuItems = new ArrayList<>();
    // New Game is hidden only in one-player mode with exactly one difficulty; ONE_PLAYER with 3
    // difficulties still shows it.
    if (playMode != PlayMode.ONE_PLAYER || platformFeatures.difficulties.size() != 1) {
      menuItems.add(new LabeledAction(
          strings.getString("board_common", "New Game"), new CallbackAction(this, 9)));
    }

    // Read before the check and reused for the Save item; later branches overwrite label.
    String label = strings.getString("board_common", "Save Game");

    // Save and Load are hidden only when sizeInfo is active and the user is premium; if either
    // condition is false, both stay.
    if (!sizeInfo.isActive() || !premiumState.isPremium()) {
      IconAction saveAction =
          new IconAction(dialogs, 2);
      menuItems.add(new LabeledAction(label, saveAction));
    }

    if (!sizeInfo.isActive() || !premiumState.isPremium()) {
      label = strings.getString("board_common", "Load Game");
      TextAction action =
          new TextAction(dialogs, 2);
      menuItems.add(new LabeledAction(label, action));
    }

    // Only on iOS with purchase flags enabled and nothing purchased; its MenuAction index 0 asks
    // for confirmation before restoring.
    if (platform == AppContext.IOS && purchaseFlags.isEnabled()
        && !purchaseChecker.isPurchased()) {
      label = strings.getString("board_common", "Restore IAPs");
      MenuAction action = new MenuAction(this, 0);
      menuItems.add(new LabeledAction(label, action));
    }

    if (iapState.enabled) {
      // The lookup key comes from StringTable.key applied to iapState.size.
      label = strings.getString("board_common", StringTable.key(iapState.size));

      AdAction iconAction = new AdAction(dialogs, 2);

      menuItems.add(new LabeledAction(label, iconAction));
    }

    // Hidden only on OSX without a PAID license. It is the only item built with the three-argument
    // LabeledAction, passing true.
    if (licenseType == Database.PAID || platform != AppContext.OSX) {
      label = strings.getString("board_common", StringTable.get(38));

      IconAction themesAction =
            new IconAction(dialogs, 3);

      menuItems.add(new LabeledAction(label, themesAction, true));
    }
    return menuItems;
  }

  @Override
  public Table getFooter() {
    List list = new ArrayList<>();
    // The first footer button is always present.
    list.add(uiFactory.createCheckedTextButton(StringTable.get(35), new DispatchTask(this, 7)));

    // On iOS this button always shows, on GOOGLE or GOOGLE_INSTANT only for non-premium users, and
    // on no other platform.
    if (((platform == AppContext.GOOGLE
        || platform == AppContext.GOOGLE_INSTANT)
        && !premiumState.isPremium()) || platform == AppContext.IOS) {

      list.add(uiFactory.createCheckedTextButton(StringTable.get(1), new ActionRunner(this, 2)));
    }

    if (boolFlag.enabled) {

      list.add(extraButton);
    }
    // The purchase button subscribes a START_SIGNAL listener that runs WidgetDispatchTask index 5
    // on it. A new subscription is made each time this branch runs.
    if (purchaseFlags.isEnabled() && !purchaseChecker.isPurchased()) {
      TextButtonWidget selectable = uiFactory.createCheckedTextButton(StringTable.get(7),
          new MenuAction(this, 2));
      events.subscribe(new PredicatedRunnable(EventFilters.START_SIGNAL, new WidgetDispatchTask(selectable, 5)));
      list.add(selectable);
    }

    // Always created, but added only for non-premium users.
    TextButtonWidget selectable = uiFactory.createCheckedTextButton(StringTable.get(15),
          new DispatchTask(this.adConfig, 8));

    if (!premiumState.isPremium()) {
      list.add(selectable);
    }

    Table footerLayout = Flow.layout(width, 150, list);
    FocusLinks.arrange(list, true);
    return footerLayout;
  }

  @Override
  public void relayout(Dimensions dimensions) {
    // The same steps that end the constructor, so a size change rebuilds the whole page at the new
    // width.
    validate();
    width = dimensions.width;

    PageLayouts.populatePage(this, this, width, uiFactory);
  }

  @Override
  public String getScreenName() {
    return "Menu";
  }

  @Override
  public boolean isModal() {
    return false;
  }

  @Override
  public void onShow() {}
}
