/*
 * Provider whose get result depends on the id fixed by the constructor that was used: id 0 builds
 * a SessionHolder from persistence, a state source and a game config, and id 1 builds
 * LocalizedTexts for one bundle. Both branches query their providers on every call and return a
 * newly built object.
 */
package app.boardgame;

import app.assets.LocalizedTexts;
import app.assets.TextSource;
import app.bundles.BundleNameList;
import collections.SingletonList;
import javax.inject.Provider;
import app.state.StateSource;
import config.GameConfig;
import wiring.Module;

import java.util.Locale;
import java.util.Objects;

public final class GameModuleProvider implements Provider {
  public final int id;
  public final Object moduleOrProvider;
  public final Provider firstProvider;
  public final Provider secondProvider;

  public GameModuleProvider(Module module, Provider textSource, Provider locale) {
    this.id = 1;
    this.moduleOrProvider = module;
    this.firstProvider = textSource;
    this.secondProvider = locale;
  }

  @Override
  public Object get() {
    switch (id) {
      case 0: {
        // Id 0 needs firstProvider to yield a GamePersistence, secondProvider a StateSource, and
        // moduleOrProvider to be a Provider of a GameConfig, or the casts throw
        // ClassCastException.
        GamePersistence persistence = (GamePersistence) firstProvider.get();
        StateSource stateSource = (StateSource) secondProvider.get();
        GameConfig config =
            (GameConfig) ((Provider) moduleOrProvider).get();

        return new SessionHolder<>(persistence, stateSource, config);
      }
      default: {
        Module module = (Module) moduleOrProvider;
        TextSource textSource = (TextSource) firstProvider.get();
        Locale locale = (Locale) secondProvider.get();
        // The module is only null-checked; the texts come from the single bundle name board_common
        // with the provided text source and locale.
        Objects.requireNonNull(module);
        SingletonList<String> names = new SingletonList<>("board_common");
        BundleNameList bundleNames = new BundleNameList(names);

        return new LocalizedTexts(bundleNames, textSource, locale);
      }
    }
  }

  /**
   * Id 0: moduleOrProvider holds a Provider of the GameConfig here, unlike the id 1
   * constructor.
   */
  public GameModuleProvider(
      Provider persistence,
      Provider soundPlayer,
      Provider descriptionProvider) {
    this.id = 0;
    this.firstProvider = persistence;
    this.secondProvider = soundPlayer;
    this.moduleOrProvider = descriptionProvider;
  }
}
