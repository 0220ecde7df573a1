package app.game;

import java.util.Collection;
import java.util.List;

public class Utils {
  /**
   * Expects min <= max. The lower bound is checked first, so with min > max any value below min
   * returns min.
   */
  public static int clamp(int value, int min, int max) {
    if (value < min)
      return min;
    if (value > max)
      return max;
    return value;
  }

  public static Bitboard[] newBitboards(int count) {
    Bitboard[] boards = new Bitboard[count];
    for (int i = 0; i < count; i++) {
      // Each slot gets its own instance, so no two slots share an object.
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

  public static <K, V> b7.b0_2<K, V> mapOf(K e1k, V e1v, K e2k, V e2v, K e3k, V e3v, K e4k,
      V e4v, K e5k, V e5v, K e6k, V e6v, K e7k, V e7v, K e8k, V e8v) {
    return new b7.b0_2.b_2<K, V>().c(e1k, e1v).c(e2k, e2v).c(e3k, e3v).c(e4k, e4v).c(e5k, e5v)
        .c(e6k, e6v).c(e7k, e7v).c(e8k, e8v).a(true);
  }

  public static MoveLines.Entry findByFirstValue(List<MoveLines.Entry> entries, int value) {
    for (MoveLines.Entry cur : entries) {
      // Returns the first match only. An entry with an empty moves list throws here.
      if (cur.moves.get(0).equals(value)) {
        return cur;
      }
    }

    return null;
  }

  public static int countByFirstValue(List<MoveLines.Entry> entries, int from, int to, int value) {
    int cnt = 0;
    // from is inclusive and to is exclusive.
    for (int i = from; i < to; i++) {
      if (entries.get(i).moves.get(0).equals(value))
        cnt++;
    }

    return cnt;
  }

  // Returns 0 when the indices fall outside the array
  public static int get2D(int[][] array, int row, int col) {
    // Only upper bounds are checked, so a negative row or col still throws
    // ArrayIndexOutOfBoundsException.
    if (row < array.length) {
      int[] line = array[row];
      if (col < line.length) {
        return line[col];
      }
    }

    return 0;
  }

  /**
   * Truncates when n is below array.length. For example, padArray({1, 2}, 4, 9) gives {1, 2, 9,
   * 9}.
   */
  public static int[] padArray(int[] array, int n, int def) {
    int[] padded = new int[n];
    for (int i = 0; i < n; i++) {
      padded[i] = i < array.length ? array[i] : def;
    }
    return padded;
  }

  public static boolean containsFrom(List<ExtMove> moves, int move) {
    for (ExtMove cur : moves) {
      if (cur.move == move)
        return true;
    }
    return false;
  }

  public static void copyBitboards(Bitboard[] dest, Bitboard[] src) {
    for (int i = 0; i < src.length; i++) {
      // dest must be at least as long as src. Each slot receives a new Bitboard, so dest shares no
      // objects with src.
      dest[i] = new Bitboard(src[i]);
    }
  }

  public static <T> boolean allMatch(Collection<T> items, a7.j_2<T> predicate) {
    // An empty collection yields true. Checking stops at the first failing item.
    for (T cur : items) {
      if (!predicate.apply(cur)) {
        return false;
      }
    }

    return true;
  }

  public static class PathNode {
    public LongArrayPair path;
    public int depth;

    public PathNode(LongArrayPair path, int depth) {
      this.path = path;
      this.depth = depth;
    }

    public PathNode(PathNode parent, int extra) {
      // Shares the parent's path object and adds extra to its depth.
      this(parent.path, parent.depth + extra);
    }
  }

  public static class TokenReader {
    public final StringBuilder text;
    public int position;

    public TokenReader(String text) {
      this.text = new StringBuilder(text);
    }

    public TokenReader skipWhitespace() {
      while (position < text.length() && Character.isWhitespace(text.charAt(position))) {
        position++;
      }
      return this;
    }

    public char peekChar() {
      // Unlike nextChar, this throws IndexOutOfBoundsException at the end of input.
      return text.charAt(position);
    }

    public Character nextChar() {
      boolean more = position < text.length();

      if (!more)
        return null;

      char curChar = text.charAt(position);
      position++;
      return curChar;
    }

    // Reads a run of digits; null at end of input, 0 if no digit follows
    public Integer nextInt() {
      boolean more = position < text.length();

      if (!more)
        return null;

      StringBuilder num = new StringBuilder();

      // Signs are not read, so "-5" returns 0 and consumes nothing. A run beyond int range makes
      // parseInt throw NumberFormatException.
      while (position < text.length()) {
        char curChar = text.charAt(position);

        if (!Character.isDigit(curChar))
          break;

        num.append(curChar);
        position++;
      }

      if (num.length() == 0) {
        return 0;
      }
      return Integer.parseInt(num.toString());
    }
  }
}
