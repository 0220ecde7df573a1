package app.menu;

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

/**
 * Raw Provider that builds a new SaveLoadMenuFactory on every get call.
 */
public final class SaveLoadMenuFactoryProvider
implements Provider {
  /**
   * Stores the providers without null checks. A null one fails later, in the factory's
   * constructor, reported by its index.
   */
  public SaveLoadMenuFactoryProvider(Provider<SaveSlotPrefs> configProvider, Provider<WidgetFactory> widgetFactoryProvider, Provider<GameConfig> textWriterFactoryProvider, Provider<LogWriterFactory> loggerFactoryProvider, Provider<Observable<Clipboard>> mClipboardProvider, Provider<AppContext> platformProvider, Provider<Toaster> settingsProvider, Provider<FenText> actionProvider) {
    this.prefsProvider = configProvider;
    this.uiProvider = widgetFactoryProvider;
    this.stringsProvider = textWriterFactoryProvider;
    this.logProvider = loggerFactoryProvider;
    this.clipboardProvider = mClipboardProvider;
    this.platformProvider = platformProvider;
    this.settingsProvider = settingsProvider;
    this.actionProvider = actionProvider;
  }

  @Override
  public Object get() {
    // The argument order must match the factory's constructor; all eight providers share the same
    // types there.
    return new SaveLoadMenuFactory(prefsProvider, uiProvider, stringsProvider, logProvider,
        clipboardProvider, platformProvider, settingsProvider, actionProvider);
  }

  public final Provider<SaveSlotPrefs> prefsProvider;
  public final Provider<WidgetFactory> uiProvider;
  public final Provider<GameConfig> stringsProvider;
  public final Provider<LogWriterFactory> logProvider;
  public final Provider<Observable<Clipboard>> clipboardProvider;
  public final Provider<AppContext> platformProvider;
  public final Provider<Toaster> settingsProvider;
  public final Provider<FenText> actionProvider;
}
