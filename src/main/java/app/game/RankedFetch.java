/*
 * Generates moves as LegalFetch does, then sorts the list in place so captures come before
 * non-captures. The comparator reverses Boolean order, which puts true first. Settings are read on
 * each call.
 */
package app.game;

import java.util.List;
import java.util.function.Supplier;

/** The legal moves of the game's position, captures first. */
public class RankedFetch implements Supplier<List<ExtMove>> {
  public final Game game;

  public RankedFetch(Game game) {
    this.game = game;
  }

  @Override
  public List<ExtMove> get() {
    Settings settings = game.settings;
    List<ExtMove> moves = MoveGenerator.generateMoves(settings.attackTables, settings.evaluator, settings.layout, 6, game.board);
    moves.sort((a, b) -> Boolean.compare(game.board.isCapture(b.move), game.board.isCapture(a.move)));
    return moves;
  }
}
