package collect;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class IntSets {
  @SafeVarargs
  public static <T> List<T> of(T... items) {
    return Arrays.asList(items);
  }

  /** from..to, both included. */
  public static List<Integer> range(int from, int to) {
    List<Integer> values = new ArrayList<>();
    for (int i = from; i <= to; i++) {
      values.add(i);
    }
    return values;
  }

  /** Twelve items, then any number more. */
  @SafeVarargs
  public static <T> List<T> of(T e1, T e2, T e3, T e4, T e5, T e6, T e7, T e8, T e9, T e10, T e11,
      T e12, T... others) {
    List<T> list = new ArrayList<>(Arrays.asList(e1, e2, e3, e4, e5, e6, e7, e8, e9, e10, e11, e12));
    list.addAll(Arrays.asList(others));
    return list;
  }

  @SafeVarargs
  public static <T> List<T> listOf(T e1, T e2, T e3, T e4, T e5, T e6, T e7, T e8, T e9, T e10,
      T e11, T e12, T... others) {
    return of(e1, e2, e3, e4, e5, e6, e7, e8, e9, e10, e11, e12, others);
  }
}
