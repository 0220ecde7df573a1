/*
 * Two maps from long keys to Evaluator instances, both starting empty. An Evaluator subclass
 * returns an int score from the tables, board and state it is given.
 */
package app.game;

import java.util.HashMap;
import java.util.Map;

public class TargetMaps {
  public Map<Long, Evaluator> entriesA = new HashMap<>();
  
  public Map<Long, Evaluator> entriesB = new HashMap<>();
  
  public static abstract class Evaluator {
    public abstract int evaluate(AttackTables tables, Board board, GenerationState.SearchInfo pieceSet, GenerationState state);
  }
}
