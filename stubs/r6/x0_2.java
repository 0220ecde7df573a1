// Stand-in for the runtime helper the code reaches as r6.x0_2 (null-safe equality of two objects).
package r6;

public final class x0_2 {

  private x0_2() {
  }

  /** True when both are null or a equals b. */
  public static boolean r(Object a, Object b) {
    return a == null ? b == null : a.equals(b);
  }

}
