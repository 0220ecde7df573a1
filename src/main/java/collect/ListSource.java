package collect;

import iteration.ItemList;

/**
 * A source that can give its items as an ItemList.
 */
public interface ListSource<T> {
  ItemList<T> toList();
}
