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
}
