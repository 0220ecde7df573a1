/*
 * Exercises the antichess engine through perft counts from the start position, king capture,
 * move-number loading, and a shallow search that must find a winning sacrifice. The helpers build
 * a Game from a Settings that logs only errors. They then call the generator, board and search
 * directly with that Settings' shared tables.
 */
package app.game;

import static org.junit.Assert.assertEquals;

import java.util.List;
import logging.LogConfig;
import logging.LogLevel;
import logging.LogWriterFactory;
import org.junit.Test;

public class AntichessEngineTest {
  /**
   * A null FEN loads the variant's start position; any other string is loaded as given.
   */
  static Game game(String fen) {
    LogConfig config = new LogConfig();
    config.level = LogLevel.ERROR;
    Settings settings = new Settings(new LogWriterFactory(config).getLogger(AntichessEngineTest.class), "antichess");
    Game game = new Game(settings);
    game.loadFrom(fen == null ? settings.startPosition.fen : fen);
    return game;
  }

  /**
   * Counts leaf positions at the given depth. At depth 1 it returns the size of the generated list
   * without playing the moves. At greater depths it applies each move, recurses, and undoes the
   * move, so the board is back as it was when the call returns.
   */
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
    // All four node counts must match exactly, so any change to move generation, applyMove or
    // undoMove shows up here.
    assertEquals(20, perft(game.settings, game.board, 1));
    assertEquals(400, perft(game.settings, game.board, 2));
    assertEquals(8067, perft(game.settings, game.board, 3));
    assertEquals(153299, perft(game.settings, game.board, 4));
  }

  static List<ExtMove> legal(Game game) {
    return game.legalMoves.get();
  }

  @Test
  public void theKingIsNotRoyalAndCanBeCaptured() {
    Game white = game("4r3/8/8/8/8/8/8/4K3 w - - 0 1");
    // All five king moves are legal, including e2 on the rook's file, because the king is not
    // royal.
    assertEquals(5, legal(white).size());
    Game black = game("4r3/8/8/8/8/8/8/4K3 b - - 0 1");
    // With the rook able to take the king, that capture is Black's only legal move, and after it
    // the outcome check finds a result.
    assertEquals(1, legal(black).size());
    black.play(legal(black).get(0).move);
    assertEquals(true, black.board.checkOutcome(black.settings.attackTables, black.settings.evaluator, black.settings.layout, 0).found);
  }

  @Test
  public void aLoadedPositionKeepsItsMoveNumber() {
    // Move 10 with Black to move is expected as 19, which matches 2 × (10 − 1) + 1, a count of
    // half-moves.
    assertEquals(19, game("8/8/8/8/8/8/8/r6R b - - 0 10").board.fullMoveNumber);
  }

  @Test
  public void theSearchFindsTheSacrificeThatWins() {
    // White's rook can move where Black's rook must take it, and then White has no piece left.
    Game game = new Game(game("r7/8/8/8/8/8/8/7R w - - 0 1"));
    Settings s = game.settings;
    Search.Table stack = new Search.Table(256);
    // Slots 7 through 255 get the consecutive indices 0 to 248, and the search below starts at
    // slot 7, leaving seven slots beneath the starting one.
    for (int i = 0; i <= 248; i++) {
      stack.slots[i + 7].index = i;
    }
    s.profile.to = s.profile.entries.size();
    int score = Search.search(s.attackTables, s.evaluator, s.layout, s.zobrist, s.killerMoves, s.historyTable,
        s.pawnHash, s.transposition, 3, game.board, stack, 7, -32001, 32001, 3, false);
    java.util.Collections.sort(s.profile.entries);
    int best = s.profile.entries.get(0).moves.get(0);
    // A score above 31000 inside the ±32001 window marks the win. The best move must be one of two
    // encodings: 7 << 7 = 896, or 896 + 91 = 987.
    assertEquals(true, score > 31000);
    assertEquals(true, best == (7 << 7) + 0 || best == (7 << 7) + 91);
  }
}
