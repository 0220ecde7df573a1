/*
 * Returns the MoveGenerator move list for the game's board on each call, reading the attack
 * tables, evaluator and layout from game.settings at call time.
 */
package app.game;

import java.util.List;
import java.util.function.Supplier;

/** The legal moves of the game's position. */
public class LegalFetch implements Supplier<List<ExtMove>> {
  public final Game game;

  public LegalFetch(Game game) {
    this.game = game;
  }

  @Override
  public List<ExtMove> get() {
    Settings settings = game.settings;
    List<ExtMove> moves = MoveGenerator.generateMoves(settings.attackTables, settings.evaluator, settings.layout, 6, game.board);
    return moves;
  }
}
