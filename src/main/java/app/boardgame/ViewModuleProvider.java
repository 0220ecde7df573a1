/*
 * Provider that builds one of four objects by id, using five stored providers. Id 0 resolves them
 * into a GameDescriptionProvider, id 1 into a GameConfig, and any id above 2 into
 * PlatformServices; id 2 passes them unresolved to ChooserScreenProviders. Each call builds a new
 * object, and in the resolving branches each provider is queried once, first to fifth.
 */
package app.boardgame;

import android.app.Activity;

import app.analytics.AnalyticsLogger;
import config.GameConfig;
import app.assets.LocalizedTexts;
import app.events.Event;
import app.events.EventDispatcher;
import app.game.CellSelector;
import javax.inject.Provider;
import logging.LogWriterFactory;
import app.menu.ChooserScreenProviders;
import app.platform.PlatformServices;
import app.tokens.TokenStore;
import app.view.ViewContext;
import com.badlogic.gdx.assets.AssetManager;
import com.rensalix.serializable.settings.AIDifficultyRenderingConfigurator;
import launcher.PlayMode;

import java.util.Locale;

public final class ViewModuleProvider implements Provider {
  public final int id;
  public final Provider firstProvider;
  public final Provider secondProvider;
  public final Provider thirdProvider;
  public final Provider fourthProvider;
  public final Provider fifthProvider;

  public ViewModuleProvider(
      Provider firstProvider,
      Provider secondProvider,
      Provider thirdProvider,
      Provider fourthProvider,
      Provider fifthProvider,
      int id
  ) {
    this.id = id;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
  }

  @Override
  public Object get() {
    int type = this.id;
    if (type == 0) {
      // Id 0 needs the providers to yield a TokenStore, GameStateHolder, CellSelector, PlayMode
      // and AIDifficultyRenderingConfigurator in that order, or the casts throw
      // ClassCastException.
      TokenStore tokens = (TokenStore) firstProvider.get();
      GameStateHolder gameState = (GameStateHolder) secondProvider.get();
      CellSelector boardView = (CellSelector) thirdProvider.get();
      PlayMode playMode = (PlayMode) fourthProvider.get();
      AIDifficultyRenderingConfigurator configurator =
          (AIDifficultyRenderingConfigurator) fifthProvider.get();
      
      return new GameDescriptionProvider<>(
              tokens,
              gameState,
              boardView,
              playMode,
              configurator);
    } else if (type == 1) {
      ViewContext viewContext = (ViewContext) firstProvider.get();
      LogWriterFactory loggerFactory = (LogWriterFactory) secondProvider.get();
      AssetManager assetManager = (AssetManager) thirdProvider.get();
      LocalizedTexts texts = (LocalizedTexts) fourthProvider.get();
      // Only the raw EventDispatcher type is checked at runtime; the Event type argument is
      // erased, so a dispatcher for another event type would not fail at this cast.
      EventDispatcher<Event> eventBus = (EventDispatcher<Event>) fifthProvider.get();

      return new GameConfig(viewContext, loggerFactory, assetManager, texts, eventBus);
    } else if (type == 2) {
      // Id 2 hands the five providers on without calling get, so none of them is queried here.
      return new ChooserScreenProviders(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider);
    } else {
      // firstProvider to fifthProvider must yield a LogWriterFactory, Locale, AnalyticsLogger, Activity and
      // String, in that order, or the casts throw ClassCastException.
      LogWriterFactory loggerFactory = (LogWriterFactory) firstProvider.get();
      Locale locale = (Locale) secondProvider.get();
      AnalyticsLogger analyticsLogger = (AnalyticsLogger) thirdProvider.get();
      Activity activity = (Activity) fourthProvider.get();
      String text = (String) fifthProvider.get();

      return new PlatformServices(loggerFactory, locale, analyticsLogger, activity, text);
    }
  }
}
