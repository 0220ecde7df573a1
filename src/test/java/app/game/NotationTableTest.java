/*
 * Checks the knight moves that NotationTable parses from the notation strings N, rhN and lhN.
 */
package app.game;

import static org.junit.Assert.assertEquals;

import java.util.Set;
import java.util.TreeSet;
import org.junit.Test;

public class NotationTableTest {
  @Test
  public void knightGivesTheEightLeaps() {
    NotationTable.Transitions knight = NotationTable.Transitions.parse("N", "");
    // By the key formula given below, one rank and two files up is 12 + 2 = 14, and two ranks up
    // with one file back is 24 − 1 = 23. The negative keys are the same moves going down.
    Set<Integer> expected = new TreeSet<>(Set.of(-25, -23, -14, -10, 10, 14, 23, 25));
    assertEquals(expected, new TreeSet<>(knight.defaultMaps[0].keySet()));
    assertEquals(expected, new TreeSet<>(knight.defaultMaps[1].keySet()));
    // The right half leaps to a higher file, the left half to a lower one (key: rank * 12 + file).
    assertEquals(new TreeSet<>(Set.of(-23, -10, 14, 25)),
        new TreeSet<>(NotationTable.Transitions.parse("rhN", "").defaultMaps[0].keySet()));
    assertEquals(new TreeSet<>(Set.of(-25, -14, 10, 23)),
        new TreeSet<>(NotationTable.Transitions.parse("lhN", "").defaultMaps[0].keySet()));
  }
}
