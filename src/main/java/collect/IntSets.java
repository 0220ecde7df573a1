package collect;

import java.util.Arrays;
import java.util.List;

public final class IntSets {
  @SafeVarargs
  public static <T> List<T> of(T... items) {
    return Arrays.asList(items);
  }
}
