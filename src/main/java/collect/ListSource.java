package collect;

import java.util.List;

/**
 * A source that can give its items as a List.
 */
public interface ListSource<T> {
  List<T> toList();
}
