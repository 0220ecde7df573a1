/*
 * Copies the first count items, so later changes to the array never show; Guava's copy rejects
 * null items.
 */
package collect;

import com.google.common.collect.ImmutableList;
import java.util.Arrays;
import java.util.List;

/** Lists that cannot change, made from the first items of an array. */
public final class FrozenList {
  public static <T> List<T> fromArray(Object[] items, int count) {
    return (List<T>) ImmutableList.copyOf(Arrays.copyOf(items, count));
  }
}
