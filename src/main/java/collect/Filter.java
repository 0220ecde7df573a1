package collect;

import java.util.function.Predicate;

/**
 * A Predicate that declares its test as matches(T).
 */
public interface Filter<T> extends Predicate<T> {
  boolean matches(T value);
}
