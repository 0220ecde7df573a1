package collect;

import iteration.Cursor;

/**
 * A source that hands out a Cursor over its items.
 */
public interface IterableSource<T> {
  Cursor<T> iterator();
}
