// Stand-in for the runtime check the code reaches as e6.o4_2 (throws when a condition is false).
package e6;

public final class o4_2 {

  private o4_2() {
  }

  /** Throws IllegalArgumentException with the message when the condition is false. */
  public static void t(boolean condition, String message) {
    if (!condition) {
      throw new IllegalArgumentException(message);
    }
  }

}
