/*
 * Collects entries in a LinkedHashMap inside the builder. Each build copies them into a new map
 * and wraps it read-only, so later puts do not change maps already built.
 */
package app.collect;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds a map that cannot be changed once built.
 */
public final class FrozenMap {
  private FrozenMap() {
  }

  public static final class Builder<K, V> {
    private final Map<K, V> entries = new LinkedHashMap<>();

    /**
     * A repeated key overwrites its value but keeps the position of its first put.
     */
    public Builder<K, V> put(K key, V value) {
      entries.put(key, value);
      return this;
    }

    /** With keepOrder the map iterates in the order of the puts. */
    public Map<K, V> build(boolean keepOrder) {
      if (keepOrder) {
        return Collections.unmodifiableMap(new LinkedHashMap<>(entries));
      }
      return Collections.unmodifiableMap(new HashMap<>(entries));
    }
  }
}
