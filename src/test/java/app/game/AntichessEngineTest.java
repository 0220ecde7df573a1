package app.game;

import static org.junit.Assert.assertEquals;

import java.util.List;
import logging.LogConfig;
import logging.LogLevel;
import logging.Logger2;
import org.junit.Test;

public class AntichessEngineTest {
  static Game game(String fen) {
    LogConfig config = new LogConfig();
    config.level = LogLevel.ERROR;
    Settings settings = new Settings(new Logger2(config).create(AntichessEngineTest.class), "antichess");
    Game game = new Game(settings);
    game.loadFrom(fen == null ? settings.startPosition.fen : fen);
    return game;
  }

  static long perft(Settings s, Board board, int depth) {
    List<?> moves = MoveGenerator.generateMoves(s.attackTables, s.evaluator, s.layout, 6, board);
    if (depth == 1) {
      return moves.size();
    }
    long nodes = 0;
    for (Object m : moves) {
      int move = ((ExtMove) m).move;
      board.applyMove(s.attackTables, s.evaluator, s.layout, move, new Board.Frame());
      nodes += perft(s, board, depth - 1);
      board.undoMove(s.attackTables, s.evaluator, move);
    }
    return nodes;
  }

  @Test
  public void perftFromTheStartMatchesThePublishedCounts() {
    Game game = game(null);
    assertEquals(20, perft(game.settings, game.board, 1));
    assertEquals(400, perft(game.settings, game.board, 2));
    assertEquals(8067, perft(game.settings, game.board, 3));
    long t = System.currentTimeMillis();
    assertEquals(153299, perft(game.settings, game.board, 4));
    System.out.println("perft4 ms " + (System.currentTimeMillis() - t));
  }
}
