/*
 * Maps piece types to their moves and answers unknown types with one shared empty entry.
 */
package rules;

import java.util.HashMap;
import java.util.Map;

/** Piece type (1..63) to its moves; a type with no piece has no steps. */
public class PieceTable extends HashMap<Integer, PieceMoves> {
  /**
   * Its maps come from Map.of, so they cannot be written to.
   */
  @SuppressWarnings("unchecked")
  private static final PieceMoves NONE = new PieceMoves(
      new Map[] {Map.of(), Map.of()}, new Map[] {Map.of(), Map.of()}, new Map[] {Map.of(), Map.of()});

  /**
   * Only a primitive int reaches this overload. An Integer argument picks HashMap.get(Object),
   * which returns null for a missing type.
   */
  public PieceMoves get(int type) {
    return getOrDefault(type, NONE);
  }
}
