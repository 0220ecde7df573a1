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
      BoardSceneModule.checkArgumentNotNull(providers.logger.get(), 1),
      BoardSceneModule.checkArgumentNotNull(providers.stageFactory.get(), 2),
      BoardSceneModule.checkArgumentNotNull(providers.assets.get(), 3),
      BoardSceneModule.checkArgumentNotNull(providers.sounds.get(), 4),
      BoardSceneModule.checkArgumentNotNull(providers.colorScheme.get(), 5),
      BoardSceneModule.checkArgumentNotNull(providers.settings.get(), 6),
      BoardSceneModule.checkArgumentNotNull(providers.pathMap.get(), 7),
      BoardSceneModule.checkArgumentNotNull(providers.layer.get(), 8),
      BoardSceneModule.checkArgumentNotNull(providers.level.get(), 9),
      BoardSceneModule.checkArgumentNotNull(providers.stateHolder.get(), 10),
      BoardSceneModule.checkArgumentNotNull(providers.cellTextures.get(), 11),
      BoardSceneModule.checkArgumentNotNull(providers.timer.get(), 12),
      BoardSceneModule.checkArgumentNotNull(providers.renderer.get(), 13),
      BoardSceneModule.checkArgumentNotNull(providers.scoreboard.get(), 14));
  }
}
