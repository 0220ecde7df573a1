/*
 * Builds SplashPage instances from two injected providers plus the per-call dimensions and splash
 * config. The constructor and create both pass every value through checkNotNull, which returns it
 * unchanged or throws NullPointerException carrying the argument's index. Each create call asks
 * both providers for a value again.
 */
package app.menu;

import geometry.Dimensions;

import com.badlogic.gdx.assets.AssetManager;

import javax.inject.Provider;
import logging.LogWriterFactory;
import app.util.TextFormat;

public final class LoggerAssetFactory {

  public LoggerAssetFactory(
          Provider<LogWriterFactory> logService,
          Provider<AssetManager> provider) {
    this.logService = checkNotNull(logService, 1);
    this.provider = checkNotNull(provider, 2);
  }

  public final Provider<LogWriterFactory> logService;
  public final Provider<AssetManager> provider;

  public static <T> T checkNotNull(T o, int i) {
    if (o == null) {
      throw new NullPointerException(TextFormat.concat(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: ", i));
    }
    return o;
  }

  public SplashPage create(Dimensions info, SplashConfig splash) {
    return new SplashPage(
        checkNotNull(logService.get(), 1),
        checkNotNull(provider.get(), 2),
        checkNotNull(info, 3),
        checkNotNull(splash, 4));
  }
}
