/*
 * Creates SaveLoadMenu instances and fails fast on null inputs. The constructor stores eight
 * providers after checking each for null. create then calls get() on every provider, checks each
 * result and the two caller arguments, and passes them on in SaveLoadMenu's constructor order. A
 * null anywhere throws NullPointerException with a message that carries that argument's index.
 */
package app.menu;

import navigation.NavigationHost;
import geometry.Dimensions;

import com.badlogic.gdx.utils.Clipboard;

import actions.FenText;
import config.GameConfig;
import controls.Toaster;
import javax.inject.Provider;
import logging.LogWriterFactory;
import app.observable.Observable;
import platform.AppContext;
import saves.SaveSlotPrefs;
import app.widgets.WidgetFactory;
import app.util.TextFormat;

public final class SaveLoadMenuFactory {

  public SaveLoadMenuFactory(
      Provider<SaveSlotPrefs> prefsProvider,
      Provider<WidgetFactory> uiProvider,
      Provider<GameConfig> stringsProvider,
      Provider<LogWriterFactory> logProvider,
      Provider<Observable<Clipboard>> clipboardProvider,
      Provider<AppContext> platformProvider,
      Provider<Toaster> toasterProvider,
      Provider<FenText> fenTextProvider) {
    this.prefsProvider = checkNotNull(prefsProvider, 1);
    this.uiProvider = checkNotNull(uiProvider, 2);
    this.stringsProvider = checkNotNull(stringsProvider, 3);
    this.logProvider = checkNotNull(logProvider, 4);
    this.clipboardProvider = checkNotNull(clipboardProvider, 5);
    this.platformProvider = checkNotNull(platformProvider, 6);
    this.toasterProvider = checkNotNull(toasterProvider, 7);
    this.fenTextProvider = checkNotNull(fenTextProvider, 8);
  }

  public final Provider<SaveSlotPrefs> prefsProvider;
  public final Provider<WidgetFactory> uiProvider;
  public final Provider<GameConfig> stringsProvider;
  public final Provider<LogWriterFactory> logProvider;
  public final Provider<Observable<Clipboard>> clipboardProvider;
  public final Provider<AppContext> platformProvider;
  public final Provider<Toaster> toasterProvider;
  public final Provider<FenText> fenTextProvider;

  /**
   * Returns its argument unchanged so it can wrap each value inline; the index only feeds the
   * error message.
   */
  public static <T> T checkNotNull(T value, int index) {
    if (value == null) {
      throw new NullPointerException(TextFormat.concat(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: ", index));
    }
    return value;
  }

  /**
   * Indexes 1 to 10 follow SaveLoadMenu's parameter order, so a null dimensions reports index 10.
   * Providers are queried on every call, so each menu gets whatever get() returns at that moment.
   */
  public SaveLoadMenu create(NavigationHost dialogs, Dimensions dimensions) {
    return new SaveLoadMenu(
        checkNotNull(prefsProvider.get(), 1),
        checkNotNull(uiProvider.get(), 2),
        checkNotNull(stringsProvider.get(), 3),
        checkNotNull(logProvider.get(), 4),
        checkNotNull(clipboardProvider.get(), 5),
        checkNotNull(platformProvider.get(), 6),
        checkNotNull(toasterProvider.get(), 7),
        checkNotNull(fenTextProvider.get(), 8),
        checkNotNull(dialogs, 9),
        checkNotNull(dimensions, 10));
  }
}
