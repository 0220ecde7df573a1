/*
 * Raw javax.inject Provider that builds a new SaveLoadMenuFactory on every get() from the eight
 * stored providers. It checks nothing itself: a null provider passed here surfaces only when get()
 * runs, where the factory's constructor throws NullPointerException with that provider's index.
 */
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

public final class SaveLoadMenuFactoryProvider
implements Provider {
  /**
   * Stores the providers as given, in the same order SaveLoadMenuFactory's constructor takes them.
   */
  public SaveLoadMenuFactoryProvider(Provider<SaveSlotPrefs> prefsProvider, Provider<WidgetFactory> uiProvider, Provider<GameConfig> stringsProvider, Provider<LogWriterFactory> logProvider, Provider<Observable<Clipboard>> clipboardProvider, Provider<AppContext> platformProvider, Provider<Toaster> toasterProvider, Provider<FenText> fenTextProvider) {
    this.prefsProvider = prefsProvider;
    this.uiProvider = uiProvider;
    this.stringsProvider = stringsProvider;
    this.logProvider = logProvider;
    this.clipboardProvider = clipboardProvider;
    this.platformProvider = platformProvider;
    this.toasterProvider = toasterProvider;
    this.fenTextProvider = fenTextProvider;
  }

  /**
   * Declared as Object because Provider is implemented raw; the returned object is a
   * SaveLoadMenuFactory whenever construction succeeds.
   */
  @Override
  public Object get() {
    return new SaveLoadMenuFactory(prefsProvider, uiProvider, stringsProvider, logProvider,
        clipboardProvider, platformProvider, toasterProvider, fenTextProvider);
  }

  public final Provider<SaveSlotPrefs> prefsProvider;
  public final Provider<WidgetFactory> uiProvider;
  public final Provider<GameConfig> stringsProvider;
  public final Provider<LogWriterFactory> logProvider;
  public final Provider<Observable<Clipboard>> clipboardProvider;
  public final Provider<AppContext> platformProvider;
  public final Provider<Toaster> toasterProvider;
  public final Provider<FenText> fenTextProvider;
}
