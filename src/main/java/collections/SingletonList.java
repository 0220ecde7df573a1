/*
 * Backs a one-item list with a single field; any index but 0 throws, and mutators keep
 * AbstractList's UnsupportedOperationException.
 */
package collections;

/** A read-only list of exactly one item. */
public final class SingletonList<T> extends ListBase<T> {
  private final T item;

  public SingletonList(T item) {
    this.item = item;
  }

  @Override
  public T get(int index) {
    if (index != 0) {
      throw new IndexOutOfBoundsException("Index: " + index + ", Size: 1");
    }
    return item;
  }

  @Override
  public int size() {
    return 1;
  }
}
