package collect;

import java.util.Iterator;

/**
 * A source that hands out a Cursor over its items.
 */
public interface IterableSource<T> {
  Iterator<T> iterator();
}
