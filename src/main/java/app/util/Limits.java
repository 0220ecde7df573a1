/*
 * Gathers stateless static helpers: grid and castling bit arithmetic, null checks that fail fast
 * with a NullPointerException naming what was null, and a trimmer that can make a thrown error's
 * trace start at its caller. Each check does nothing when the value is present.
 */
package app.util;

import java.util.Arrays;
import java.util.Objects;

/** Small checks and square/castling helpers named across the program. */
public final class Limits {
  /** A square index on the 12-by-10 grid. */
  public static boolean isOnGrid(int square) {
    // 120 is 12 × 10, so 119 passes while 120 and -1 fail.
    return square >= 0 && square < 120;
  }

  /** The castling bits of mask that belong to side (bits 0-1 side 0, bits 2-3 side 1). */
  public static int castlingRightsOf(int side, int mask) {
    // 3 is binary 0011 and 12 is 1100. For example, side 1 with mask 13 (1101) gives 12, and any
    // side other than 0 takes the upper bits.
    return mask & (side == 0 ? 3 : 12);
  }

  /**
   * The message names the parameter, for example "Parameter specified as non-null is null: board".
   */
  public static void checkParameterNotNull(Object value, String name) {
    if (value == null) {
      throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }
  }

  /**
   * The expression comes first here, for example "getState() must not be null".
   */
  public static void checkNotNullExpressionValue(Object value, String expression) {
    if (value == null) {
      throw new NullPointerException(expression + " must not be null");
    }
  }

  /**
   * The message is used exactly as given.
   */
  public static void checkNotNull(Object value, String message) {
    if (value == null) {
      throw new NullPointerException(message);
    }
  }

  /**
   * Uses Objects.equals, so two nulls are equal and null against a value is false, with no
   * exception.
   */
  public static boolean checkEquals(Object first, Object second) {
    return Objects.equals(first, second);
  }

  /** Drops the frames up to and including the last one of className, so the trace starts at its caller. */
  public static <T extends Throwable> T sanitizeStackTrace(T throwable, String className) {
    StackTraceElement[] trace = throwable.getStackTrace();
    // -1 means no frame matched; the copy then starts at 0 and keeps the whole trace.
    int last = -1;
    // Scanning to the end makes the last match win. For example, frames [A, C, A, B] cut at A
    // leave [B].
    for (int i = 0; i < trace.length; i++) {
      if (className.equals(trace[i].getClassName())) {
        last = i;
      }
    }
    // The throwable is changed in place and also returned, so a caller can write throw
    // sanitizeStackTrace(...).
    throwable.setStackTrace(Arrays.copyOfRange(trace, last + 1, trace.length));
    return throwable;
  }

  // The catalog's per-game key sets (GameCatalog); their keys are not in the program, so each set
  // is empty.
  public static final String[] CARO = {};
  public static final String[] OMOK = {};
  public static final String[] EASY_CARO = {};
  public static final String[] EASY_GOMOKU = {};
  public static final String[] REVERSI = {};
  public static final String[] CHECKERS_DEFAULT = {};
  public static final String[] CHECKERS_INTERNATIONAL = {};
  public static final String[] CHECKERS_SPANISH_ITALIAN = {};
}
