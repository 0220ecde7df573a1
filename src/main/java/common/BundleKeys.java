package common;

/**
 * Argument and state checks.
 */
public final class BundleKeys {

  private BundleKeys() {
  }

  public static void checkState(boolean state) {
    if (!state) {
      throw new IllegalStateException();
    }
  }

  public static void checkState(boolean state, String message) {
    if (!state) {
      throw new IllegalStateException(message);
    }
  }

  public static <T> T checkNotNull(T value, String name) {
    if (value == null) {
      throw new NullPointerException(name);
    }
    return value;
  }

}
