package collect;

import iteration.Condition;

/**
 * A Condition that declares its test as matches(T).
 */
public interface Filter<T> extends Condition<T> {
  boolean matches(T value);
}
