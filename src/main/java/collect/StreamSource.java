package collect;

import iteration.ItemStream;

/**
 * A source that exposes its items as an ItemStream.
 */
public interface StreamSource<T> {
  ItemStream<T> stream();
}
