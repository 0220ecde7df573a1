/*
 * Checks that the static evaluation is scored for the side to move. In both antichess and chess,
 * the same position scores above 500 with one side to move and below −500 with the other.
 */
package app.game;

import static org.junit.Assert.assertTrue;

import logging.LogConfig;
import logging.LogLevel;
import logging.LogWriterFactory;
import org.junit.Test;

public class EvaluatorTest {
  static int evaluate(String variant, String fen) {
    LogConfig config = new LogConfig();
    config.level = LogLevel.ERROR;
    Settings settings = new Settings(new LogWriterFactory(config).getLogger(EvaluatorTest.class), variant);
    Game game = new Game(settings);
    game.loadFrom(fen);
    return Search.evaluate(settings.attackTables, settings.evaluator, game.board);
  }

  @Test
  public void inAntichessALonePawnAgainstEightPiecesStandsBetter() {
    // In antichess, White's lone pawn against eight black pieces counts as good for White, the
    // reverse of the chess case below.
    assertTrue(evaluate("antichess", "rnbqkbnr/8/8/8/8/8/P7/8 w - - 0 1") > 500);
    assertTrue(evaluate("antichess", "rnbqkbnr/8/8/8/8/8/P7/8 b - - 0 1") < -500);
  }

  @Test
  public void inChessTheSideAQueenUpStandsBetter() {
    assertTrue(evaluate("chess", "rnb1kbnr/pppppppp/8/8/8/8/PPPPPPPP/RNBQKBNR w KQkq - 0 1") > 500);
    assertTrue(evaluate("chess", "rnb1kbnr/pppppppp/8/8/8/8/PPPPPPPP/RNBQKBNR b KQkq - 0 1") < -500);
  }
}
