/*
 * Builds the computer for each difficulty as a mix of two move sources, an engine limited in time
 * and depth and a random mover, with one of them picked for each move.
 */
package app.ai;

import ai.DifficultyConfig;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.settings.AIDifficulty;
import engine.TimedEngine;
import logging.LogWriterFactory;
import players.EngineConfig;
import random.Randoms;
import strategy.MoveSource;

/**
 * The computer of each level: the engine, thinking up to the level's seconds (randomness) and
 * depth (search depth, 0 for none, never past the depth cap); at the level's mistake chance (in
 * percent) it plays a random legal move instead.
 */
public class EngineAiFactory<MOVE extends PieceMove> implements AiFactory<MOVE> {
  public final LogWriterFactory loggerFactory;
  public final DifficultyConfig config;

  public EngineAiFactory(LogWriterFactory loggerFactory, DifficultyConfig config) {
    this.loggerFactory = loggerFactory;
    this.config = config;
  }

  @Override
  public MoveSource<MOVE> create(AIDifficulty difficulty) {
    int depth = config.getSearchDepth(difficulty);
    int cap = config.getDepthCap(difficulty);
    // Depth 0 takes the cap alone; otherwise the smaller value wins, so depth 8 with cap 6
    // searches 6, and depth 4 with cap 6 searches 4.
    MoveSource<MOVE> engine = new TimedEngine<>(loggerFactory,
        new EngineConfig(config.getRandomness(difficulty), depth == 0 ? cap : Math.min(depth, cap), 0));
    MoveSource<MOVE> random = new RandomAiMover<>();
    int mistakeChance = config.getMistakeChance(difficulty);
    // Each move draws 0 to 99; with mistakeChance 10, the draws 0 to 9 pick the random mover,
    // which is 10% of moves; a chance of 0 never picks it and 100 always does.
    return (game, side, profile) -> Randoms.RANDOM_SUPPLIER.value().nextInt(100) < mistakeChance
        ? random.chooseMove(game, side, profile)
        : engine.chooseMove(game, side, profile);
  }
}
