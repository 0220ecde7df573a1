/*
 * Saves one chosen option in Preferences and applies it when chosen or restored. Subclasses supply
 * the options, the key, what applying does, and an optional event. select saves, applies and
 * announces the choice. restore, run on the start signal, applies the saved choice again without
 * saving or announcing it.
 */
package app.menu;

import navigation.NavigationHost;

import app.events.Event;
import app.events.EventDispatcher;
import app.events.PredicatedRunnable;
import app.events.Signal;
import app.observable.Observable;

import chess.promo.Assets;
import chess.promo.Toggle;

import com.badlogic.gdx.Preferences;

import game.catalog.AppState;

import java.util.List;

import launcher.DispatchTask;

import filters.EventFilters;

/**
 * One choice kept in the "theme" preferences under getPreferenceKey(): the options, the chosen
 * one (selected), and what choosing does. The preferences are opened on the start signal, and the
 * saved choice is read back and applied then.
 */
public abstract class PreferenceChooser {
  public final Observable<NavigationHost> gameSession;
  public final AppState gameState;
  public final EventDispatcher<Event> eventBus;
  public final Assets assets;
  public final Toggle toggle;
  /**
   * Read by restore and select, so it must be set before either of them runs.
   */
  public Preferences preferences;
  public PieceSetItem selected;

  public PreferenceChooser(Observable<NavigationHost> gameSession,
      EventDispatcher<Signal> signals,
      AppState gameState,
      EventDispatcher<Event> eventBus,
      Assets assets,
      Toggle toggle) {
    this.gameSession = gameSession;
    this.gameState = gameState;
    this.eventBus = eventBus;
    this.assets = assets;
    this.toggle = toggle;
    // Subscribed before restore, which reads preferences; they have to be in place by the time
    // restore runs.
    signals.subscribe(new PredicatedRunnable(EventFilters.START_SIGNAL, new DispatchTask(this, 4)));
    signals.subscribe(new PredicatedRunnable(EventFilters.START_SIGNAL, this::restore));
  }

  /**
   * Reads the saved choice back and applies it, without saving it again or announcing it; nothing
   * saved, or an option no longer offered, leaves none.
   */
  public void restore() {
    String saved = preferences.getString(getPreferenceKey(), null);
    // Every option whose suffix matches is applied in turn, so if two options share a suffix, the
    // last one wins.
    for (PieceSetItem option : getOptions()) {
      if (option.getSuffix().equals(saved)) {
        selected = option;
        onSelect(option);
      }
    }
  }

  /** Saves the choice, applies it, and announces the change (when there is an event for it). */
  public void select(PieceSetItem item) {
    selected = item;
    // The suffix is what gets stored, and restore looks it up again by equality.
    preferences.putString(getPreferenceKey(), item.getSuffix());
    // flush writes the choice out straight away rather than waiting for a later save.
    preferences.flush();
    onSelect(item);
    Event change = createChangeCommand();
    // A null event means the choice is applied without any announcement, as ThemeChooser does.
    if (change != null) {
      eventBus.dispatch(change);
    }
  }

  /** The picture of an option: "<suffix>.png" unless a chooser says otherwise. */
  public String imagePath(PieceSetItem item) {
    // For example, suffix "wood" gives "wood.png".
    return item.getSuffix() + ".png";
  }

  public abstract List<? extends PieceSetItem> getOptions();

  public abstract String getThumbnailPath();

  public abstract String getPreferenceKey();

  public abstract Event createChangeCommand();

  public abstract void onSelect(PieceSetItem item);
}
