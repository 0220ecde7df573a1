/*
 * The constructor builds the controls once: a time-control select filled from the store's options,
 * a back button, a second header button, and Start. Start calls createSettings() at click time, so
 * the current selections count. relayout() rebuilds the table from these controls on each size
 * change and puts the subclass's option rows above the time row. applyCommonSettings() records
 * customSettings from a given game, and withCommonOptions() attaches it to the new settings, which
 * is how it carries over.
 */
package app.menu;

import navigation.NavigationHost;

import actions.ActionBinder;

import app.widgets.WidgetFactory;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.utils.Array;
import com.rensalix.serializable.settings.TimeConstraints;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;

import config.GameConfig;

import controls.TextButtonWidget;
import controls.FocusLinks;

import game.catalog.Game;

import geometry.Dimensions;

import java.util.ArrayList;
import java.util.List;

import launcher.PlayMode;

import layout.Flow;

/**
 * Base of the new-game setup screens: a title, the time control, the options a subclass adds, and
 * Start, which begins a game with createSettings(). Custom settings of the game it was given
 * carry over to the next one.
 */
public abstract class GameSettingsScreen extends GameSettingsPage {
  public final GameConfig context;
  public final WidgetFactory uiFactory;
  public final Game game;
  public final PlayMode playMode;
  public final NavigationHost handler;
  /**
   * The same list the store holds; select-box indexes line up with it one to one, so
   * getGameOptions() can index it directly.
   */
  public final List<TimeConstraints> timeControlOptions;
  public final SelectBox<String> timeControlSelect;
  public final List<Actor> buttons = new ArrayList<>();
  public final TextButtonWidget startButton;
  public String customSettings;
  public Dimensions size;

  public GameSettingsScreen(GameConfig context,
      WidgetFactory uiFactory,
      timecontrol.TimeControlStore timeControls,
      Game game,
      PlayMode playMode,
      NavigationHost handler,
      Dimensions size) {
    this.context = context;
    this.uiFactory = uiFactory;
    this.game = game;
    this.playMode = playMode;
    this.handler = handler;
    this.size = size;
    this.timeControlOptions = timeControls.options;
    this.timeControlSelect = new SelectBox<>(uiFactory.selectBoxStyle);
    Array<String> labels = new Array<>();
    for (TimeConstraints time : timeControlOptions) {
      // A zero-minute option shows as "-"; options of 0, 5 and 10 minutes read "-", "5 min", "10
      // min".
      labels.add(time.getMinute() == 0 ? "-" : time.getMinute() + " min");
    }
    timeControlSelect.setItems(labels);
    TextButtonWidget back = uiFactory.createAltTextButton(app.util.StringTable.get(2), new HandlerAction(handler, 4));
    // Back is first in buttons and takes the default focus, so key navigation starts there.
    back.getNavigationLinks().defaultFocus = true;
    buttons.add(back);
    buttons.add(uiFactory.createAltTextButton(app.util.StringTable.get(4), new ActionBinder(handler, 1)));
    // The lambda calls createSettings() on each click rather than now, so values a subclass sets
    // later are read.
    startButton = uiFactory.createCheckedTextButton(context.getString("board_common", "New Game"),
        () -> handler.startGame(createSettings()));
  }

  /** The position of a time control among the options; the first one when it is not there. */
  public static int indexOfTimeConstraints(List<TimeConstraints> options, TimeConstraints time) {
    // indexOf gives -1 for a missing entry and max turns that into 0; a time not among the options
    // selects the first.
    return Math.max(0, options.indexOf(time));
  }

  public TimeConstraints getGameOptions() {
    return timeControlOptions.get(timeControlSelect.getSelectedIndex());
  }

  public void applyCommonSettings(TwoPlayerBoardGameSettings settings) {
    // Settings without custom settings set the field back to null, so an older value is not
    // carried forward.
    customSettings = settings.hasCustomSettings() ? settings.getCustomSettings() : null;
  }

  public TwoPlayerBoardGameSettings withCommonOptions(TwoPlayerBoardGameSettings settings) {
    // With null, the settings come back as given; otherwise the stored string is attached through
    // withCustomSettings().
    return customSettings == null ? settings : settings.withCustomSettings(customSettings);
  }

  /** Rows of a label and its control that a subclass shows above the time control. */
  public List<Actor[]> getOptionRows() {
    // A new list on every call, because relayout() appends the time row to it.
    return new ArrayList<>();
  }

  @Override
  public void relayout(Dimensions size) {
    this.size = size;
    validate();
    // All children are cleared first so repeated relayout() calls do not stack rows.
    clearChildren();
    // The header spans both columns of the two-column label-and-control table below.
    add(Flow.layout(size.width, 150, buttons)).colspan(2).prefWidth(size.width).top();
    FocusLinks.arrange(buttons, true);
    row().padTop(40);
    add(uiFactory.createLabelWithFont(getTitle(), uiFactory.fonts.largeFont())).colspan(2);
    List<Actor[]> rows = getOptionRows();
    // The time control is always the last option row.
    rows.add(new Actor[] {uiFactory.createLabel("Time"), timeControlSelect});
    for (Actor[] option : rows) {
      row().padTop(30);
      add(option[0]).right().padRight(30);
      add(option[1]).left().minWidth(300);
    }
    row().padTop(60);
    add(startButton).colspan(2).prefWidth(400).prefHeight(150);
    row();
    // An empty expanding actor takes the remaining height, which keeps the content at the top.
    add(new Actor()).colspan(2).expand();
  }

  public abstract String getTitle();

  public abstract boolean isSinglePlayer();

  public abstract boolean isTwoPlayer();

  public abstract boolean isAiEnabled();

  public abstract TwoPlayerBoardGameSettings createSettings();
}
