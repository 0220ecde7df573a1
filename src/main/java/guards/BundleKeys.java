package guards;

/** State checks: a false condition is a broken assumption. */
public final class BundleKeys {
  private BundleKeys() {
  }

  public static void check(boolean condition) {
    if (!condition) {
      throw new IllegalStateException();
    }
  }
}
