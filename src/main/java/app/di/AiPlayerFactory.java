/*
 * Implements PlayerFactory for AI sides. The parameters are fixed at construction and reused for
 * every player this factory makes.
 */
package app.di;

import com.rensalix.serializable.side.GameSide;

import strategy.MoveSource;
import app.player.AiPlayer;
import app.player.Player;
import app.player.PlayerFactory;

/**
 * Each call creates a new AI player for the given side, built from one shared set of factory
 * parameters.
 */
public final class AiPlayerFactory implements PlayerFactory {
  /**
   * Shared by all the players this factory makes: its logger factory, executors, task provider and
   * result listener go to each one.
   */
  public final AiPlayer.Factory params;

  public AiPlayerFactory(AiPlayer.Factory params) {
    this.params = params;
  }

  @Override
  public final Player create(GameSide side, String logTag, MoveSource initialState) {
    // Only the side, log tag and initial move source differ between the players made here.
    return new AiPlayer<>(params.loggerFactory, params.executorService, params.executor, params.taskProvider, params.resultListener, side, logTag, initialState);
  }
}
