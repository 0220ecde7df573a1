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

/**
 * Holds one provider for each provided argument of SaveLoadMenu. Each is checked for null at
 * construction.
 */
public final class SaveLoadMenuFactory {

  public SaveLoadMenuFactory(
      Provider<SaveSlotPrefs> configProvider,
      Provider<WidgetFactory> widgetFactoryProvider,
      Provider<GameConfig> textWriterFactoryProvider,
      Provider<LogWriterFactory> loggerFactoryProvider,
      Provider<Observable<Clipboard>> mClipboardProvider,
      Provider<AppContext> platformProvider,
      Provider<Toaster> settingsProvider,
      Provider<FenText> actionProvider) {
    // Indices 1 to 8 follow constructor order, so a null provider is reported by its position.
    this.prefsProvider = checkNotNull(configProvider, 1);
    this.uiProvider = checkNotNull(widgetFactoryProvider, 2);
    this.stringsProvider = checkNotNull(textWriterFactoryProvider, 3);
    this.logProvider = checkNotNull(loggerFactoryProvider, 4);
    this.clipboardProvider = checkNotNull(mClipboardProvider, 5);
    this.platformProvider = checkNotNull(platformProvider, 6);
    this.settingsProvider = checkNotNull(settingsProvider, 7);
    this.actionProvider = checkNotNull(actionProvider, 8);
  }

  public final Provider<SaveSlotPrefs> prefsProvider;
  public final Provider<WidgetFactory> uiProvider;
  public final Provider<GameConfig> stringsProvider;
  public final Provider<LogWriterFactory> logProvider;
  public final Provider<Observable<Clipboard>> clipboardProvider;
  public final Provider<AppContext> platformProvider;
  public final Provider<Toaster> settingsProvider;
  public final Provider<FenText> actionProvider;

  /**
   * Throws on null with the 1-based argument index in the message; any other value is returned
   * unchanged.
   */
  public static <T> T checkNotNull(T o, int i) {
    if (o == null) {
      throw new NullPointerException(TextFormat.concat(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: ", i));
    }
    return o;
  }

  public SaveLoadMenu create(NavigationHost dialogs, Dimensions dimensions) {
    return new SaveLoadMenu(
        checkNotNull(prefsProvider.get(), 1),
        checkNotNull(uiProvider.get(), 2),
        checkNotNull(stringsProvider.get(), 3),
        checkNotNull(logProvider.get(), 4),
        checkNotNull(clipboardProvider.get(), 5),
        checkNotNull(platformProvider.get(), 6),
        checkNotNull(settingsProvider.get(), 7),
        checkNotNull(actionProvider.get(), 8),
        checkNotNull(dialogs, 9),
        checkNotNull(dimensions, 10));
  }
}
