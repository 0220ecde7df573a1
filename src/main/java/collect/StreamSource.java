package collect;

import java.util.stream.Stream;

/**
 * A source that exposes its items as a Stream.
 */
public interface StreamSource<T> {
  Stream<T> stream();
}
