/*
 * Checks that a one-megabyte table keeps five entries in each of two adjacent buckets, with none
 * evicting another.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TranspositionTableTest {
  @Test
  public void everySlotOfTwoNeighbouringBucketsKeepsItsEntry() {
    // 1 MB gives 16384 buckets, so the bucket is the key's top 14 bits.
    TranspositionTable table = new TranspositionTable(1);
    for (long bucket = 1; bucket <= 2; bucket++) {
      for (int n = 1; n <= 5; n++) {
        // Shifting by 50 puts the bucket number in the key's top 14 bits, and the low bits make
        // every key distinct. For example, bucket 2 with n = 3 stores the score 203.
        long key = bucket << 50 | bucket << 8 | n;
        TranspositionTable.ProbeResult probe = table.probe(key);
        table.store(probe.index, key, 0, true, 3, n, (int) (100 * bucket) + n, 0);
      }
    }
    for (long bucket = 1; bucket <= 2; bucket++) {
      for (int n = 1; n <= 5; n++) {
        TranspositionTable.ProbeResult probe = table.probe(bucket << 50 | bucket << 8 | n);
        assertTrue(probe.found);
        assertEquals((int) (100 * bucket) + n, table.read(probe.index).score);
      }
    }
  }
}
