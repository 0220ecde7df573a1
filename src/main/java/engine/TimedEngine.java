/*
 * Picks a move for one side by running the search engine held by the game's RulesGame under a time
 * budget taken from the TimeProfile. chooseMove first derives the budget, then sets up a search
 * stack and runs iterative deepening with an aspiration window, searching again whenever the score
 * falls outside that window. The clock is checked only between depths. The move at the head of the
 * engine's entry list is decoded and checked with isLegal, and when a minimum delay is configured
 * it is returned no sooner than that delay.
 */
package engine;

import errors.ErrorLog;
import limits.Limits;

import app.board.AbstractBoardGame;
import app.board.BoardGame;
import app.game.Search;
import app.game.Settings;
import app.game.Utils;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.timecontrol.TimeProfile;

import players.EngineConfig;
import strategy.MoveSource;
import timing.TimeBounds;
import errors.EngineException;
import logging.LogWriterFactory;

import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public class TimedEngine<MOVE extends PieceMove> implements MoveSource<MOVE> {

  public final EngineConfig config;
  public final Limits limits;

  public TimedEngine(LogWriterFactory loggerFactory, EngineConfig config) {
    loggerFactory.getLogger(TimedEngine.class);
    // Limits is built from the configured table size; its bounds supply the minimum and maximum
    // think times used by chooseMove.
    this.limits = new Limits(config.tableSize, 5);
    this.config = config;
  }

  @Override
  public MOVE chooseMove(BoardGame<?, ?, ?> game, GameSide side, TimeProfile profile) {
    int maxTime;

    // When the side has no time limit, the maximum bound becomes the budget.
    if (profile.isNoTimeLimitForSide(side)) {
      maxTime = limits.bounds.maxMs;
    } else {
      int totalTimeMS = profile.getTimeLeftForSideSec(side) * 1000;
      int oppTimeMS = profile.getTimeLeftForSideSec(side.opponent()) * 1000;
      int thinkTime;

      // Low on time: answer quickly; ahead on the clock: spend the lead.
      TimeBounds bounds = limits.bounds;
      if (totalTimeMS < 45000) {
        thinkTime = 500;
      } else if (totalTimeMS >= oppTimeMS) {
        // For example, 60 s left against the opponent's 50 s gives 60000 - 50000 + 3000 = 13000 ms
        // before the caps below. A side behind on the clock uses the minimum bound instead.
        thinkTime = totalTimeMS - oppTimeMS + 3000;
      } else {
        thinkTime = bounds.minMs;
      }

      // The budget is capped by both the maximum bound and the time actually left.
      maxTime = Math.min(thinkTime, bounds.maxMs);
      if (maxTime > totalTimeMS) {
        maxTime = totalTimeMS;
      }
    }

    long timeLimitMS = maxTime;
    int depth = config.maxDepth;
    long searchStartTime = System.currentTimeMillis();
    // The game must be an AbstractBoardGame wrapping a RulesGame whose engine was created by
    // reset.
    RulesGame rulesGame = (RulesGame) ((AbstractBoardGame) game).getGame();
    Settings settings = rulesGame.engine;
    AtomicBoolean breaker = new AtomicBoolean();
    AtomicBoolean firstCheckDone = new AtomicBoolean();
    Search.Profile position = settings.profile;
    long timerStart = System.currentTimeMillis();
    int startIdx = 7;
    Search.Table stack = new Search.Table(256);
    int[] movesBuffer = new int[247];
    int perspective = position.board.side;
    // Slots 0 to 6 share the root's children, and slots 7 to 255 get indexes 0 to 248, filling the
    // 256-slot table; slot 7 also holds the move buffer.
    for (int i = startIdx; i > 0; i--) {
      stack.slots[startIdx - i].children = position.grid[0][0].children[0][0];
    }
    for (int i = 0; i <= 248; i++) {
      stack.slots[i + startIdx].index = i;
    }
    stack.slots[startIdx].buffer = movesBuffer;
    long clock = timeLimitMS;
    int depthReduction = 0;
    int bestMove = 0;
    // Alpha and beta start as the full window and narrow around the previous score from depth 4
    // on.
    int score = -32001;
    int alpha = -32001;
    int beta = 32001;
    int window = -32001;
    // Iterative deepening until the depth cap, the time budget or a stop.
    while (++position.depth < 246 && !breaker.get() &&
            (!Utils.isNonZero(depth) || position.depth <= depth)) {
      for (Search.Entry e : position.entries) {
        e.score = e.base;
      }
      position.to = 0;
      if (!firstCheckDone.get()) {
        // depthReduction reaches 1 on the first iteration and stays there, so every later search
        // runs one ply shallower than position.depth, but never below 1.
        depthReduction++;
      }
      position.from = 0;
      int limit = 0;
      // Because from starts at 0, this loop runs once per depth. Since from equals to at that
      // point, to is advanced to the end of the entry list while limit keeps the old end.
      while (position.from < 1 && !breaker.get()) {
        if (position.from == position.to) {
          limit = position.to;
          for (position.to = limit + 1; position.to < position.entries.size(); position.to++) {
            // advance to the end of the entry list
          }
        }
        position.count = 0;
        if (position.depth >= 4) {
          // Aspiration window around the previous score.
          int prev = position.entries.get(position.from).score;
          // The window is 17, or 34 when the scratch board is wide.
          window = ((position.board.scratch.wide ? 1 : 0) + 1) * 17;
          alpha = Math.max(prev - window, -32001);
          beta = Math.min(prev + window, 32001);
          // Example: prev 100 gives trend = 11300 / 247 = 45.
          int trend = prev * 113 / (Math.abs(prev) + 147);
          int tempo = trend / 2 << 16;
          position.seed = (perspective == 0) ? (tempo + trend) : -(tempo + trend);
        }
        int failHigh = 0;
        while (true) {
          // Each fail high lowers the next search by one more ply, and a fail low resets that
          // reduction.
          int child = Math.max(1, position.depth - failHigh - depthReduction);
          score = Search.search(settings.attackTables, settings.evaluator, settings.layout,
                  settings.zobrist, settings.killerMoves, settings.historyTable, settings.pawnHash,
                  settings.transposition, 3, position.board, stack, 7, alpha, beta, child, false);
          Collections.sort(position.entries.subList(position.from, position.to));
          if (breaker.get()) {
            break;
          }
          // On a fail low, beta moves to the midpoint and alpha drops below the score; on a fail
          // high, beta rises above the score. The window then grows, for example from 17 to 17 / 4
          // + 5 + 17 = 26.
          if (score <= alpha) {
            beta = (alpha + beta) / 2;
            alpha = Math.max(score - window, -32001);
            failHigh = 0;
          } else {
            if (score < beta) {
              break;
            }
            beta = Math.min(score + window, 32001);
            failHigh++;
          }
          window = window / 4 + 5 + window;
        }
        Collections.sort(position.entries.subList(limit, position.from + 1));
        position.from++;
      }
      if (!Objects.equals(position.entries.get(0).moves.get(0), Integer.valueOf(bestMove))) {
        bestMove = position.entries.get(0).moves.get(0).intValue();
      }
      if (Utils.isNonZero(0) && score >= 31754 && 32000 - score <= 0) {
        breaker.set(true);
      }
      // The clock is charged only between iterations, so a single depth can run past the budget
      // before the loop stops.
      if (timeLimitMS > 0L) {
        clock -= System.currentTimeMillis() - timerStart;
        if (clock <= 0L) {
          breaker.set(true);
        }
        timerStart = System.currentTimeMillis();
      }
      firstCheckDone.set(true);
    }
    // The first move of the best entry is decoded for the requesting side and rejected with
    // EngineException if the game finds it illegal.
    PieceMove move = rulesGame.decodeMove(settings.profile.entries.get(0).moves.get(0).intValue(), side);
    if (!rulesGame.isLegal(move)) {
      throw new EngineException("Engine make an invalid move " + move);
    }
    long finalTime = System.currentTimeMillis() - searchStartTime;
    // Sleeping pads the reply up to the configured minimum delay; an interrupt is logged and
    // rethrown as an unchecked exception.
    if (config.minDelay.isEnabled()) {
      long delayTime = config.minDelay.millis().longValue() - finalTime;
      if (delayTime > 0L) {
        try {
          Thread.sleep(delayTime);
        } catch (InterruptedException e) {
          ErrorLog.record(e);
          throw new RuntimeException(e);
        }
      }
    }
    return (MOVE) move;
  }
}
