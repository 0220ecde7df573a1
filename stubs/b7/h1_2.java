// Stand-in for Guava's one-entry immutable map under the shortened name the code uses, b7.h1_2:
// a map that holds one key and its value (the value may be null).
package b7;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

public final class h1_2<K, V> extends AbstractMap<K, V> {
  private final Set<Entry<K, V>> entries;

  public h1_2(K key, V value) {
    entries = Collections.singleton(new SimpleImmutableEntry<>(key, value));
  }

  @Override
  public Set<Entry<K, V>> entrySet() {
    return entries;
  }
}
