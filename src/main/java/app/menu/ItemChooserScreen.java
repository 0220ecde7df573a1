/*
 * Base screen for buying and choosing catalog items against a coin balance. The constructor builds
 * the fixed parts (back button, balance label, scrolling table) and subscribes to balance changes.
 * relayout rebuilds the rows for the current size, then asks the subclass for items and fills the
 * table with an icon, a price label and a button per item. Each button runs
 * PurchaseOrSelectAction, which may hand off to PurchaseConfirmAction; both read balanceSource,
 * eventBus and gameSession from this screen and call back into applyItem and getButtonText.
 */
package app.menu;

import actions.NavigationAction;
import app.events.Event;
import app.events.EventDispatcher;
import app.events.PredicatedConsumer;
import app.observable.Observable;
import app.widgets.FontColorSupplier;
import app.widgets.LabelColorSupplier;
import app.widgets.WidgetFactory;
import app.assets.TextureLoader;
import chess.promo.Assets;
import chess.promo.Toggle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Scaling;
import geometry.Dimensions;
import java.util.ArrayList;
import java.util.List;
import filters.EventFilters;
import layout.Flow;
import navigation.NavigationHost;
import task.dispatch.StrictModeTask;
import controls.TextButtonWidget;

public abstract class ItemChooserScreen<T extends PieceSetItem> extends BaseScreen {
  public static final int DEFAULT_INDEX = 0;
  public final WidgetFactory uiFactory;
  public final EventDispatcher<Event> eventBus;
  public final NavigationHost gameSession;
  public final SessionCallbacks balanceSource;
  public final Assets settingsStore;
  public final Toggle profileStore;
  /**
   * Purchase buttons, kept in the same order as items so refreshLabels can pair them by index.
   */
  public final List<TextButtonWidget> buttons;
  /**
   * Top-row actors laid out by Flow in relayout. The list starts with the back button, and
   * subclasses may append to it in their constructors before laying out.
   */
  public final List<Actor> actors;
  public final Label balanceLabel;
  public final Table table;
  public final ScrollPane scrollPane;
  /**
   * Items currently shown, at most 48; items.get(i) belongs to buttons.get(i).
   */
  public final List<T> items;
  /**
   * Optional bottom-row actors. When this list is non-empty, relayout shrinks the scroll pane and
   * adds a row for them.
   */
  public final List<Actor> extraActors;

  public ItemChooserScreen(
      WidgetFactory uiFactory,
      EventDispatcher eventBus,
      SessionCallbacks balanceSource,
      Assets settingsStore,
      Toggle profileStore,
      NavigationHost gameSession) {
    this.uiFactory = uiFactory;
    this.eventBus = eventBus;
    this.balanceSource = balanceSource;
    this.settingsStore = settingsStore;
    this.profileStore = profileStore;
    this.gameSession = gameSession;

    this.buttons = new ArrayList<>();

    // The back button runs MenuActionRunnable index 0, which calls goBack on gameSession, and it
    // takes default focus.
    TextButtonWidget backBtn =
        uiFactory.createAltTextButton(
            app.util.StringTable.get(2),
            new MenuActionRunnable(gameSession, 0));
    backBtn.getNavigationLinks().defaultFocus = true;
    this.actors = new ArrayList<>();
    this.actors.add(backBtn);

    // The label text is set once here from the current score; later updates come from
    // refreshLabels.
    this.balanceLabel = uiFactory.createLabel(this.formatBalance(balanceSource.getScore()));
    this.table = new Table();
    this.scrollPane = uiFactory.wrapInScrollPane(this.table);
    this.items = new ArrayList<>();
    this.extraActors = new ArrayList<>();
    // Any balance change refreshes the balance label and every item button; subscribed once here,
    // not on every relayout.
    this.eventBus.subscribe(
        new PredicatedConsumer(
            EventFilters.BALANCE_CHANGED,
            event -> {
              this.refreshLabels();
            }));
  }

  @Override
  public void relayout(Dimensions screenSize) {
    this.validate();
    // clearChildren drops every earlier row, so each call rebuilds the whole layout from
    // screenSize and can safely repeat.
    this.clearChildren();

    float width = screenSize.width;
    this.add(Flow.layout(width, 150, this.actors)).prefWidth(width).top();
    this.row();
    this.add(this.uiFactory.createHeaderLabel(app.util.StringTable.get(46)));
    this.row();
    this.add(this.balanceLabel);
    this.row().padTop(5.0f);

    // On a screen 1000 high, the scroll pane gets a preferred height of 700 when extra actors
    // exist and 800 otherwise, leaving room for the bottom row.
    if (this.extraActors.size() > 0) {
      this.add(this.scrollPane).prefHeight(0.7f * screenSize.height).padBottom(5.0f);
      Table table = Flow.layout(width, 150, this.extraActors);
      this.row();
      this.add(table).prefWidth(width).expand().bottom();
    } else {
      this.add(this.scrollPane).prefHeight(0.8f * screenSize.height).padBottom(5.0f);
    }

    // Items are reloaded on every relayout, so the table follows whatever loadItems returns at
    // that moment.
    List<T> items = this.loadItems();
    this.populateItems(items);
  }

  public final String formatBalance(int balance) {
    // Appends one fixed character to the number, so 250 becomes "250" followed by that character.
    return balance + "\u8353";
  }

  public final String getButtonText(T item) {
    // The text depends only on whether the suffix is unlocked, not on the balance or the price.
    String text =
        this.balanceSource.isUnlocked(item.getSuffix())
            ? app.util.StringTable.get(34)
            : app.util.StringTable.get(36);
    return text;
  }

  /**
   * Called by PurchaseConfirmAction after tryPurchase returns true, to make the item the active
   * choice.
   */
  public abstract void applyItem(T item);

  /**
   * Returns the texture path that populateItems loads for the item's icon; a path that yields no
   * texture makes populateItems throw.
   */
  public abstract String getItemLabel(T item);

  public abstract List<T> loadItems();

  /**
   * Preferred icon size, applied to every row.
   */
  public abstract Dimensions getItemSize();

  @Override
  public boolean isModal() {
    return false;
  }

  /**
   * This class does not add the button; subclasses may put it in actors. It runs NavigationAction
   * index 1 on gameSession.
   */
  public TextButtonWidget createBackButton() {
    return this.uiFactory.createAltTextButton(
        app.util.StringTable.get(4),
        new NavigationAction(gameSession, 1));
  }

  @Override
  public void onShow() {}

  /**
   * Runs on each BALANCE_CHANGED event. The loop bound is the smaller list size, so a table left
   * partly filled by a thrown texture error is not read past its buttons.
   */
  public void refreshLabels() {
    this.balanceLabel.setText(this.formatBalance(this.balanceSource.getScore()));

    for (int i = 0; i < Math.min(this.items.size(), this.buttons.size()); ++i) {
      TextButtonWidget button = this.buttons.get(i);
      button.setText(this.getButtonText(this.items.get(i)));
    }
  }

  public final void populateItems(List<T> items) {
    this.table.clearChildren();
    // Both lists are cleared together so they stay index-aligned while being refilled.
    this.buttons.clear();
    this.items.clear();

    // At most 48 items are shown.
    int counter = 0;
    for (T item : items) {
      // The counter rises before the check, so items 1 to 48 are added and the 49th ends the loop;
      // a list of 60 shows 48 rows.
      if (++counter > 48) break;

      this.items.add(item);
      String path = this.getItemLabel(item);
      Texture texture = TextureLoader.load(uiFactory.log, uiFactory.assets, path, Texture.class);

      // A missing texture aborts population with a message naming the path. By then the item has
      // already been added to items, but it has no button.
      if (texture == null) {
        throw new RuntimeException(app.util.StringConcat.concat("Texture is null ", path));
      }

      Image icon = new Image(texture);
      icon.setScaling(Scaling.fill);
      Dimensions size = this.getItemSize();
      this.table.add(icon).prefWidth(size.width).prefHeight(size.height).padRight(50.0f);

      Label label = this.uiFactory.createLabel(this.formatBalance(item.getRating()));
      this.table.add(label).minWidth(300.0f);

      // The Observable starts empty and receives the button after buildTextButton returns. The
      // click and after tasks are built first, so they read the button from the Observable when
      // they run.
      Observable<TextButtonWidget> observable = new Observable<>();
      String buttonText = this.getButtonText(item);

      PurchaseOrSelectAction clickTask = new PurchaseOrSelectAction(this, observable, item);
      StrictModeTask afterTask = new StrictModeTask(this, observable, 6);

      TextButtonWidget purchaseButton =
          this.uiFactory.buildTextButton(
              buttonText,
              clickTask,
              new LabelColorSupplier(this.uiFactory, 2),
              new FontColorSupplier(this.uiFactory, 3),
              afterTask);
      observable.setValue(purchaseButton);

      this.buttons.add(purchaseButton);
      this.table.add(purchaseButton)
          .prefWidth(150)
          .prefHeight(150);
      // Ends this item's row; the next row starts 70 lower.
      this.table.row().padTop(70.0f);
    }
  }
}
