package collect;

import java.util.List;

/**
 * A source that can give its items as an ItemList.
 */
public interface ListSource<T> {
  List<T> toList();
}
