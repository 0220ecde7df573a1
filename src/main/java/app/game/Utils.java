/*
 * Static helpers with no shared state, mostly loops over lists and arrays that stop at the first
 * match or at a bound. TokenReader is the one stateful part: a cursor into a copy of its input
 * text that advances only as characters are consumed.
 */
package app.game;

import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableMap;
import java.util.Collection;
import java.util.List;

public class Utils {
  /**
   * Assumes min <= max, so clamp(9, 0, 7) gives 7.
   */
  public static int clamp(int value, int min, int max) {
    if (value < min)
      return min;
    if (value > max)
      return max;
    return value;
  }

  /**
   * Each slot gets its own zeroed Bitboard, so the boards change independently; count 0 gives an
   * empty array.
   */
  public static Bitboard[] newBitboards(int count) {
    Bitboard[] boards = new Bitboard[count];
    for (int i = 0; i < count; i++) {
      boards[i] = new Bitboard(0L);
    }
    return boards;
  }

  public static Bitboard[][] newBitboardGrid(int rows, int cols) {
    Bitboard[][] grid = new Bitboard[rows][cols];

    for (int i = 0; i < rows; i++) {
      for (int j = 0; j < cols; j++) {
        grid[i][j] = new Bitboard(0L);
      }
    }

    return grid;
  }

  public static boolean isNonZero(int value) {
    return value != 0;
  }

  public static <K, V> ImmutableMap<K, V> mapOf(K e1k, V e1v, K e2k, V e2v, K e3k, V e3v, K e4k,
      V e4v, K e5k, V e5v, K e6k, V e6v, K e7k, V e7v, K e8k, V e8v) {
    // buildOrThrow throws IllegalArgumentException if any two of the eight keys are equal.
    return new ImmutableMap.Builder<K, V>().put(e1k, e1v).put(e2k, e2v).put(e3k, e3v).put(e4k, e4v).put(e5k, e5v)
        .put(e6k, e6v).put(e7k, e7v).put(e8k, e8v).buildOrThrow();
  }

  /**
   * Returns the first entry whose first move equals the boxed value, or null when none does.
   */
  public static Search.Entry findByFirstValue(List<Search.Entry> entries, int value) {
    for (Search.Entry cur : entries) {
      if (cur.moves.get(0).equals(value)) {
        return cur;
      }
    }

    return null;
  }

  /**
   * Counts over the half-open range from to to - 1; from >= to yields 0.
   */
  public static int countByFirstValue(List<Search.Entry> entries, int from, int to, int value) {
    int cnt = 0;
    for (int i = from; i < to; i++) {
      if (entries.get(i).moves.get(0).equals(value))
        cnt++;
    }

    return cnt;
  }

  // Returns 0 when the indices fall outside the array
  public static int get2D(int[][] array, int row, int col) {
    // Only upper bounds are checked, so a negative row or col still throws.
    if (row < array.length) {
      int[] line = array[row];
      if (col < line.length) {
        return line[col];
      }
    }

    return 0;
  }

  /**
   * Copies the first n entries and fills the rest with def, so ({7, 8}, 4, -1) gives {7, 8, -1,
   * -1}, while n = 1 gives {7}.
   */
  public static int[] padArray(int[] array, int n, int def) {
    int[] padded = new int[n];
    for (int i = 0; i < n; i++) {
      padded[i] = i < array.length ? array[i] : def;
    }
    return padded;
  }

  /**
   * Matches on the move field alone, the same rule ExtMove.equals uses.
   */
  public static boolean containsFrom(List<ExtMove> moves, int move) {
    for (ExtMove cur : moves) {
      if (cur.move == move)
        return true;
    }
    return false;
  }

  /**
   * dest must be at least src.length long; each slot gets a new Bitboard built from the source
   * one, and later slots are left as they were.
   */
  public static void copyBitboards(Bitboard[] dest, Bitboard[] src) {
    for (int i = 0; i < src.length; i++) {
      dest[i] = new Bitboard(src[i]);
    }
  }

  /**
   * Stops at the first failing item; an empty collection yields true.
   */
  public static <T> boolean allMatch(Collection<T> items, Predicate<T> predicate) {
    for (T cur : items) {
      if (!predicate.apply(cur)) {
        return false;
      }
    }

    return true;
  }

  public static class PathNode {
    public LongArrayPair pair;
    public int offset;

    public PathNode(LongArrayPair pair, int offset) {
      this.pair = pair;
      this.offset = offset;
    }

    public PathNode(PathNode parent, int extra) {
      // Shares the parent's table and adds extra to its offset.
      this(parent.pair, parent.offset + extra);
    }
  }

  public static class TokenReader {
    public final StringBuilder buffer;
    public int pos;

    public TokenReader(String text) {
      this.buffer = new StringBuilder(text);
    }

    public TokenReader skipWhitespace() {
      while (pos < buffer.length() && Character.isWhitespace(buffer.charAt(pos))) {
        pos++;
      }
      return this;
    }

    public char peekChar() {
      // Throws at end of input, unlike nextChar, which returns null.
      return buffer.charAt(pos);
    }

    public Character nextChar() {
      boolean more = pos < buffer.length();

      if (!more)
        return null;

      char curChar = buffer.charAt(pos);
      pos++;
      return curChar;
    }

    // Reads a run of digits after any spaces; null at end of input, 0 if no digit follows
    public Integer nextInt() {
      skipWhitespace();
      boolean more = pos < buffer.length();

      if (!more)
        return null;

      StringBuilder num = new StringBuilder();

      while (pos < buffer.length()) {
        char curChar = buffer.charAt(pos);

        if (!Character.isDigit(curChar))
          break;

        num.append(curChar);
        pos++;
      }

      // No sign is read: for "-5" this returns 0 with pos left on the minus, and for "  42x" it
      // returns 42 with pos on x. A digit run too long for int makes parseInt throw.
      if (num.length() == 0) {
        return 0;
      }
      return Integer.parseInt(num.toString());
    }
  }
}
