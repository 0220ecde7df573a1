package collect;

import com.google.common.collect.ImmutableMap;
import java.util.Map;

public final class Maps {
  public static <K, V> Map<K, V> ofTwo(K k1, V v1, K k2, V v2) {
    return ImmutableMap.of(k1, v1, k2, v2);
  }

  public static <K, V> Map<K, V> ofFour(K k1, V v1, K k2, V v2, K k3, V v3, K k4, V v4) {
    return ImmutableMap.of(k1, v1, k2, v2, k3, v3, k4, v4);
  }
}
