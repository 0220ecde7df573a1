/*
 * Shows a save/load screen with save and load buttons, a title, an optional copy button for the
 * position text and a grid of slot buttons named from stored preferences. The constructor builds
 * every widget once: 12 slots on tablets, 8 otherwise. relayout clears and re-adds the widgets for
 * a given size, so it can run again after a resize. Clicking a slot runs StorageTask with this
 * menu and the slot index. The copy button writes fenText.text() to the clipboard held by the
 * Observable.
 */
package app.menu;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Clipboard;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;

import actions.AdAction;
import actions.FenText;
import navigation.NavigationHost;
import app.util.StringTable;
import kotlin.collections.CollectionsKt;
import config.GameConfig;
import controls.TextButtonWidget;
import controls.FocusLinks;
import app.focus.Selectable;
import controls.Toaster;
import geometry.Dimensions;
import layout.Flow;
import logging.Logger;
import logging.LogWriterFactory;
import app.observable.Observable;
import platform.AppContext;
import saves.SaveSlotPrefs;
import saves.SaveSlot;
import app.widgets.WidgetFactory;
import app.util.TextFormat;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
@AutoFactory
public class SaveLoadMenu extends BaseScreen {

  public SaveSlot request;
  public final Logger log;
  public final SaveSlotPrefs prefs;
  public final WidgetFactory ui;
  public final GameConfig gameConfig;
  public final Button saveButton;
  public final Button loadButton;
  public final Label title;
  public final TextButtonWidget copyFenButton;
  public final TextButtonWidget[] slotButtons;
  public final FenText fenText;

  public SaveLoadMenu(
      @Provided SaveSlotPrefs prefs,
      @Provided WidgetFactory ui,
      @Provided GameConfig gameConfig,
      @Provided LogWriterFactory loggerFactory,
      @Provided Observable<Clipboard> clipboardContainer,
      @Provided AppContext appContext,
      @Provided Toaster toaster,
      @Provided FenText fenText,
      NavigationHost dialogs,
      Dimensions dimensions) {
    log = loggerFactory.getLogger(SaveLoadMenu.class);
    this.ui = ui;
    this.fenText = fenText;
    int slots = appContext.isTablet() ? 12 : 8;
    this.prefs = prefs;
    this.gameConfig = gameConfig;
    saveButton = ui.createAltTextButton(StringTable.get(2), new Shift(dialogs, 5));
    loadButton = ui.createAltTextButton(StringTable.get(4), new AdAction(dialogs, 5));
    title = ui.createLabelWithFont("Save Game", ui.fonts.defaultFont());
    copyFenButton = ui.createTextButton("SFEN", new Runnable() {
      @Override public void run() {
        // Mode 1 returns at once, and relayout also leaves this button out in that mode.
        if (fenText.mode() == 1) { return; }
        // The clipboard is read at click time, so a value set into the Observable after
        // construction is used; while it is still null, only a warning is logged.
        Clipboard container = clipboardContainer.value;
        if (container != null) {
          container.setContents(fenText.text());
          // Mode 2 labels the toast FEN; any other mode that reaches here says SFEN.
          String title = (fenText.mode() == 2)
              ? "FEN"
              : "SFEN";
          toaster.show(title + " copied to clipboard!");
        } else {
          log.warn("Clipboard is null!");
        }
      }
    });
    slotButtons = new TextButtonWidget[slots];
    for (int i = 0; i < slots; i++) {
      // Each label is read once here from the slot's stored name.
      slotButtons[i] = ui.createTextButton(slotName(i), new StorageTask(this, i, 0));
    }
    relayout(dimensions);
  }

  // Looks up the stored name for slot i; an empty entry, or a lookup that throws a
  // RuntimeException, shows "?". Example: slot 3 with no saved name displays "?".
  public final String slotName(int i) {
    String key = slotKey(i);
    String name = "";
    try {
      String fullKey = prefs.keyFor(key);
      name = prefs.preferences.getString(fullKey);
    } catch (RuntimeException e) {
      // An unreadable slot is shown as "?".
    }
    return name.isEmpty() ? "?" : name;
  }

  public final String slotKey(int i) {
    return TextFormat.concat("Slot", i);
  }

  @Override public String getScreenName() {
    return "Save/Load Game";
  }

  @Override public boolean isModal() {
    return false;
  }

  @Override public void onShow() {

  }

  @Override public void relayout(Dimensions dimensions) {
    validate();
    float width = dimensions.width;
    List selectables = CollectionsKt.listOf(saveButton, loadButton);
    Table buttons = Flow.layout(width, 150, selectables);
    // Clearing first lets relayout run repeatedly without duplicating widgets.
    clearChildren();
    add(buttons).prefWidth(width).top();
    row();
    add(title);
    row();
    if (fenText.mode() != 1) {
      add(copyFenButton).prefWidth(200);
      row();
    }
    // Add a "save slot" widget.
    float thirdHeight = dimensions.height * 3 / 4;
    float maxButtonWidth = 380;
    float horizontalGap = 30;
    Flow.Sizing columns = Flow.sizing(
        width, maxButtonWidth, horizontalGap);
    Flow.Sizing rows = Flow.sizing(
        thirdHeight, maxButtonWidth, horizontalGap);
    int currentIndex = 0, maxIndex = slotButtons.length;
    Table table = new Table();
    loop: {
      // Cells fill row by row, up to columns.count per row. The labeled break stops after the row
      // that places the last slot. Slots beyond rows.count times columns.count are not added.
      for (int i = 0; i < rows.count; i++) {
        for (int j = 0; j < columns.count && currentIndex < maxIndex; j++, currentIndex++) {
          Cell<TextButtonWidget> cell = table.add(slotButtons[currentIndex]).prefSize(maxButtonWidth);
          // Left padding goes only between buttons, so the first button in each row sits flush.
          if (j > 0) {
            cell.padLeft(horizontalGap);
          }
        }
        table.row().padTop(30);
        if (currentIndex >= maxIndex) {
          break loop;
        }
      }
    }
    int rowCount = rows.count;
    int columnCount = columns.count;
    add(table).prefWidth(width).expand();

    FocusLinks.arrange(selectables, true);
    // Each row of slot buttons is chained to the row above it.
    int slotIndex = 0;
    // Example with 8 slots and 3 columns: rows [0,1,2], [3,4,5], [6,7]. The first row is chained
    // to the save/load pair, and the loop ends after chaining the row that holds slot 7.
    for (int i = 0; i < rowCount; i++) {
      List<Selectable> rowSelectables = new ArrayList<>();
      for (int j = 0; j < columnCount; j++) {
        rowSelectables.add(slotButtons[slotIndex++]);
        if (slotIndex >= slotButtons.length) {
          break;
        }
      }
      FocusLinks.arrange(rowSelectables, true);
      FocusLinks.chain(selectables, rowSelectables);
      if (slotIndex >= slotButtons.length) {
        break;
      }
      selectables = rowSelectables;
    }
  }
}
