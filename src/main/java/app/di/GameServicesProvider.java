/*
 * Provider with two modes fixed by which constructor built it. Variant 0 assembles a new
 * AntichessScene from its providers. Variant 1 picks one of two ad services, depending on the app
 * context and on whether assets are enabled. Every provider is resolved inside get, so nothing is
 * cached between calls.
 */
package app.di;

import com.badlogic.gdx.assets.AssetManager;

import java.util.Objects;

import javax.inject.Provider;

import chess.promo.AdService;
import app.events.EventDispatcher;
import app.injection.ActivityModule;
import logging.LogWriterFactory;
import app.observable.Observable;
import platform.AppContext;
import app.play.CellResolver;
import chess.promo.Assets;

public final class GameServicesProvider implements Provider {
  // selects which object get() builds
  public final int variant;

  public final Provider firstProvider;

  public final Provider secondProvider;

  public final Provider thirdProvider;

  public final Provider fourthProvider;

  /**
   * Typed as Object because variant 0 stores a Provider here and variant 1 stores an
   * ActivityModule.
   */
  public final Object module;

  /**
   * Builds the scene mode (variant 0), in which the last argument supplies the AssetManager.
   */
  public GameServicesProvider(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider module) {
    this.variant = 0;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.module = module;
  }

  /**
   * Builds the ad-service mode (variant 1).
   */
  public GameServicesProvider(ActivityModule module, Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider) {
    this.variant = 1;
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  @Override
  public Object get() {
    switch (this.variant) {
      // The four providers supply the board, logger factory, events and cell resolver, and module
      // is itself called as a Provider for the assets.
      case 0: return new AntichessScene((Observable) this.firstProvider.get(), (LogWriterFactory) this.secondProvider.get(), (EventDispatcher) this.thirdProvider.get(), (CellResolver) this.fourthProvider.get(), (AssetManager) ((Provider) this.module).get());
      default: {
        ActivityModule activityModule = (ActivityModule) this.module;
        // All four providers are called before any choice is made, even the one whose result is
        // discarded.
        AppContext appContext = (AppContext) this.firstProvider.get();
        Object ads = (AdService) this.secondProvider.get();
        AdService playAds = (AdService) this.thirdProvider.get();
        Assets assets = (Assets) this.fourthProvider.get();
        Objects.requireNonNull(activityModule);
        // The third provider's service is used unless the context is GOOGLE or GOOGLE_INSTANT with
        // assets disabled; only in that case does the second provider's service stay.
        if (appContext != AppContext.GOOGLE && appContext != AppContext.GOOGLE_INSTANT || assets.isEnabled()) {
          ads = playAds;
        }
        // A null choice throws NullPointerException instead of being returned.
        Objects.requireNonNull(ads, "Cannot return null from a non-@Nullable @Provides method");
        return ads;
      }
    }
  }
}
