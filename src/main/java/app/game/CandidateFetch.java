/*
 * Each get call runs the move generator over the game's current settings and board, so the
 * returned list reflects the board at call time.
 */
package app.game;

import java.util.List;
import java.util.function.Supplier;

/** The moves of the game's position before the legality test. */
public class CandidateFetch implements Supplier<List<ExtMove>> {
  public final Game game;

  public CandidateFetch(Game game) {
    this.game = game;
  }

  @Override
  public List<ExtMove> get() {
    Settings settings = game.settings;
    List<ExtMove> moves = MoveGenerator.generateMoves(settings.attackTables, settings.evaluator, settings.layout, 5, game.board);
    return moves;
  }
}
