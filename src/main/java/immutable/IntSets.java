package immutable;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Builds unchangeable sets.
 */
public final class IntSets {
  /** Read by callers that want the class loaded. */
  public static int count;

  /**
   * The set of the first n elements, duplicates dropped; expectedSize is only a sizing hint.
   */
  @SafeVarargs
  public static <E> Set<E> of(int n, int expectedSize, E... elements) {
    Set<E> distinct = new LinkedHashSet<>(expectedSize);
    for (int i = 0; i < n; i++) {
      distinct.add(elements[i]);
    }
    if (distinct.isEmpty()) {
      return IntSets.<E>none();
    }
    return distinct.size() == 1 ? new Rule<>(distinct.iterator().next()) : new ArraySet<>(distinct.toArray());
  }

  @SuppressWarnings("unchecked")
  private static <E> Set<E> none() {
    return ArraySet.NONE;
  }
}
