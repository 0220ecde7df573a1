/*
 * Plays a short antichess opening through the real rules and controller. It then checks the board
 * diff a capture reports, and that the engine, at two difficulty levels, answers with the capture
 * the rules force.
 */
package app.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.di.AntichessGameController;
import app.di.AntichessRules;
import app.di.DifficultySettings;
import app.di.InitialBoardSetup;
import app.di.PieceSideResolver;
import changes.BoardDiff;
import com.rensalix.serializable.antichess.models.AntichessPieceMove;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.timecontrol.TwoPlayerMutableTimeProfile;
import logging.LogConfig;
import logging.LogLevel;
import logging.LogWriterFactory;
import moves.Move;
import org.junit.Test;
import pieces.SideResolver;

public class ComputerLevelsTest {
  /**
   * The rules are reset before the controller wraps them, so each call returns an independent game
   * at the initial setup.
   */
  private static AntichessGameController controller(LogWriterFactory logger) {
    AntichessRules rules = new AntichessRules(new InitialBoardSetup(), (SideResolver) new PieceSideResolver(), logger);
    rules.reset();
    return new AntichessGameController(logger, rules);
  }

  private static LogWriterFactory logger() {
    LogConfig config = new LogConfig();
    // ERROR level keeps lower-level log lines from the rules and engine out of the test output.
    config.level = LogLevel.ERROR;
    return new LogWriterFactory(config);
  }

  @Test
  public void aCaptureShowsAsOneMovedAndOneRemovedPiece() {
    AntichessGameController game = controller(logger());
    game.makeMove(AntichessPieceMove.deciding(Cell.of(1, 4), Cell.of(3, 4)));
    game.makeMove(AntichessPieceMove.deciding(Cell.of(6, 3), Cell.of(4, 3)));
    // The first side moved from row 1 to row 3 and the second from row 6 to row 4, so this
    // diagonal step lands on the second side's piece and is a capture.
    Move capture = game.makeMove(AntichessPieceMove.deciding(Cell.of(3, 4), Cell.of(4, 3)));
    BoardDiff<?> diff = capture.getDiff();
    assertEquals(1, diff.moved.size());
    assertEquals(1, diff.removed.size());
    assertTrue(diff.added.isEmpty());
  }

  @Test
  public void everyLevelPlaysTheCompulsoryCapture() {
    LogWriterFactory logger = logger();
    // One factory serves every level, and create builds a player for the level requested.
    EngineAiFactory<AntichessPieceMove> factory = new EngineAiFactory<>(logger, new DifficultySettings(null));
    for (AIDifficulty level : new AIDifficulty[] {AIDifficulty.VERY_EASY, AIDifficulty.HARD}) {
      AntichessGameController game = controller(logger);
      game.makeMove(AntichessPieceMove.deciding(Cell.of(1, 4), Cell.of(3, 4)));
      game.makeMove(AntichessPieceMove.deciding(Cell.of(6, 3), Cell.of(4, 3)));
      // The computer thinks on a copy of the game, as AiPlayer hands it one.
      AntichessPieceMove answer = factory.create(level)
          .chooseMove(game.copy(), GameSide.FIRST, TwoPlayerMutableTimeProfile.createNoTimeLimit());
      // The first side is to move, and antichess makes capturing compulsory, so the step from row
      // 3 column 4 to row 4 column 3 is the answer expected at every level.
      assertEquals(Cell.of(3, 4), answer.getFromCell());
      assertEquals(Cell.of(4, 3), answer.getToCell());
    }
  }
}
