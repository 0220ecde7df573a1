/*
 * Scores one side's material as a quadratic form. Each nonzero count among kinds 0 to 5 is
 * multiplied by a weighted sum of its own count and the lower kinds' counts for both sides.
 * Depending on the position's flags, it then adds extra terms or refreshes the generation state.
 * HashEntry only holds fields.
 */
package app.game;

import scoring.IntMath;

public class Material {
  /**
   * Triangular: row i holds i + 1 coefficients for kinds 0..i of the scored side.
   */
  public static int[][] QUADRATIC_OURS = new int[][]{{95356299}, {1835109, 2555941}, {4194361, 12255481, -4063281}, {0, 8978550, 1769482, 0}, {-4456511, 196603, 5308516, 7733380, -15991030}, {-13828306, 917541, 9240723, 6881441, -11403422, -2031625}};
  /**
   * Row i holds i coefficients for the opponent's kinds below i.
   */
  public static int[][] QUADRATIC_THEIRS = new int[][]{{}, {1966113}, {1179694, 5505130}, {2293835, 2883643, 983100}, {2293786, 1441798, 2555942, -131084}, {6094945, 10682468, -5963834, 12583024, 14745876}};

  public static final class HashEntry {
    public long key;
    public short score;
    public int value;
    public int extra;
    public TranspositionTable.ScaleFunction[] scaleFunctions = new TranspositionTable.ScaleFunction[2];
    public int depth;
    public short age;
    public byte[] scaleFactors = new byte[2];
  }

  // Quadratic form over the piece counts of both sides
  public static int evaluate(GenerationState gs, int[][] stats, int c) {
    // Flips 0 and 1, so c must be 0 or 1.
    int op = c ^ 1;
    int eval = 0;
    // A piece kind contributes only when its own count is nonzero. Cross terms use only lower
    // indices, so the empty first row of QUADRATIC_THEIRS is never read.
    for (int i = 0; i <= 5; i++) {
      if (Utils.isNonZero(stats[c][i])) {
        int score = QUADRATIC_OURS[i][i] * stats[c][i];
        for (int j = 0; j < i; j++) {
          score += QUADRATIC_OURS[i][j] * stats[c][j] + QUADRATIC_THEIRS[i][j] * stats[op][j];
        }
        // For kind 0 the inner loop is empty, so it adds count squared times QUADRATIC_OURS[0][0].
        eval += stats[c][i] * score;
      }
    }
    if (gs.position.useKillers) {
      int sum = IntMath.mgValue(QUADRATIC_OURS[1][1]) * stats[c][1];
      sum += QUADRATIC_OURS[2][1] * 3 * stats[c][2];
      sum += QUADRATIC_OURS[5][1] * stats[c][5];
      eval += sum * stats[c][1];
      int mg = IntMath.mgValue(QUADRATIC_OURS[2][2]);
      eval += ((-IntMath.egValue(QUADRATIC_OURS[2][2]) << 16) + mg) * stats[c][2] * stats[c][2];
    } else {
      // Without killers, the generation state is refreshed, and the eval may then be cut by a
      // rounded tenth.
      gs.refreshCounts();
      gs.refreshScores();
      if (gs.position.useNullPruning) {
        eval -= IntMath.divideRound(eval, 10);
      }
    }
    return eval;
  }
}
