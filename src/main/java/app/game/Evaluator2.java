package app.game;

import scoring.IntMath;

public class Evaluator2 {
  public static int[][] PST_MIDGAME = new int[][]{{95356299}, {1835109, 2555941}, {4194361, 12255481, -4063281}, {0, 8978550, 1769482, 0}, {-4456511, 196603, 5308516, 7733380, -15991030}, {-13828306, 917541, 9240723, 6881441, -11403422, -2031625}};
  public static int[][] PST_ENDGAME = new int[][]{{}, {1966113}, {1179694, 5505130}, {2293835, 2883643, 983100}, {2293786, 1441798, 2555942, -131084}, {6094945, 10682468, -5963834, 12583024, 14745876}};

  public static final class HashEntry {
    public long key;
    public short score;
    public int value;
    public int extra;
    public TranspositionTable.Entry[] entries = new TranspositionTable.Entry[2];
    public int depth;
    public short age;
    public byte[] flags = new byte[2];
    // The evaluation's names for flags (the per-side scale bytes) and entries (the scale functions).
    public byte[] bytes = flags;
    public TranspositionTable.ScaleFunction[] scaleFunctions = entries;
  }

  // Quadratic form over the piece counts of both sides
  public static int evaluate(GenerationState gs, int[][] stats, int c) {
    // Flips 0 and 1, so c must be 0 or 1.
    int op = c ^ 1;
    int eval = 0;
    // A piece kind contributes only when its own count is nonzero. Cross terms use only lower
    // indices, so the empty first row of PST_ENDGAME is never read.
    for (int i = 0; i <= 5; i++) {
      if (Utils.isNonZero(stats[c][i])) {
        int score = PST_MIDGAME[i][i] * stats[c][i];
        for (int j = 0; j < i; j++) {
          score += PST_MIDGAME[i][j] * stats[c][j] + PST_ENDGAME[i][j] * stats[op][j];
        }
        eval += stats[c][i] * score;
      }
    }
    if (gs.position.useKillers) {
      int sum = IntMath.mgValue(PST_MIDGAME[1][1]) * stats[c][1];
      sum += PST_MIDGAME[2][1] * 3 * stats[c][2];
      sum += PST_MIDGAME[5][1] * stats[c][5];
      eval += sum * stats[c][1];
      int mg = IntMath.mgValue(PST_MIDGAME[2][2]);
      eval += ((-IntMath.egValue(PST_MIDGAME[2][2]) << 16) + mg) * stats[c][2] * stats[c][2];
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
