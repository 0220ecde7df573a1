/*
 * Implements SceneFactory by taking one value from each of the module's fourteen providers and
 * passing them, null-checked, into a new ScoreView, which is returned as the BoardSceneHost. The
 * factory keeps no state beyond the module reference. Every createScene call therefore builds its
 * own scene from whatever the providers return at that moment.
 */
package wiring;

import app.board.ScoreView;
import app.board.BoardSceneHost;
import app.board.BoardSceneModule;
import app.board.SceneFactory;
import geometry.Dimensions;

/**
 * Builds the ScoreView (the board scene host) from the fourteen providers held by the module.
 */
public final class ScoreViewFactory implements SceneFactory {
  /**
   * Read again on every createScene call, so a scene gets whatever the providers return at that
   * time. The module itself is not null-checked here, so a null module fails at the first provider
   * access.
   */
  public final BoardSceneModule providers;

  public ScoreViewFactory(BoardSceneModule providers) {
    this.providers = providers;
  }

  @Override
  public final BoardSceneHost createScene(Dimensions layout) {
    // Every provider is asked for a fresh value on each call. Each value is null-checked and
    // tagged with its argument position, 1 to 14. Keep that numbering and this order in step with
    // the ScoreView constructor.
    return new ScoreView(
      BoardSceneModule.checkNotNull(providers.logger.get(), 1),
      BoardSceneModule.checkNotNull(providers.stageFactory.get(), 2),
      BoardSceneModule.checkNotNull(providers.assets.get(), 3),
      BoardSceneModule.checkNotNull(providers.sounds.get(), 4),
      BoardSceneModule.checkNotNull(providers.colorScheme.get(), 5),
      BoardSceneModule.checkNotNull(providers.settings.get(), 6),
      BoardSceneModule.checkNotNull(providers.pathMap.get(), 7),
      BoardSceneModule.checkNotNull(providers.layer.get(), 8),
      BoardSceneModule.checkNotNull(providers.level.get(), 9),
      BoardSceneModule.checkNotNull(providers.stateHolder.get(), 10),
      BoardSceneModule.checkNotNull(providers.cellTextures.get(), 11),
      BoardSceneModule.checkNotNull(providers.timer.get(), 12),
      BoardSceneModule.checkNotNull(providers.renderer.get(), 13),
      BoardSceneModule.checkNotNull(providers.scoreboard.get(), 14));
  }
}
