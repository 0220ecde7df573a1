package compare;

import com.google.common.collect.Iterables;

import java.util.Objects;

/** Equality of two values; two iterables are equal when they hold equal items in the same order. */
public final class Equality {
  private Equality() {
  }

  public static boolean match(Object a, Object b) {
    if (a instanceof Iterable && b instanceof Iterable) {
      return Iterables.elementsEqual((Iterable<?>) a, (Iterable<?>) b);
    }
    return Objects.equals(a, b);
  }
}
