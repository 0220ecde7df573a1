package collect;

import java.util.Iterator;

/**
 * A source that hands out an Iterator over its items.
 */
public interface IterableSource<T> {
  Iterator<T> iterator();
}
