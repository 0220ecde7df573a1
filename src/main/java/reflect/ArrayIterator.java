/*
 * Read-only Iterator over an array that advances its public index one slot per next call; remove
 * always throws.
 */
package reflect;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ArrayIterator<T> implements Iterator<T> {

  public ArrayIterator(T[] array) {
    this.array = array;
  }

  @Override
  public boolean hasNext() {
    return index < array.length;
  }

  @Override
  public T next() {
    try {
      return array[index++];
    } catch (ArrayIndexOutOfBoundsException e) {
      // Undo the post-increment so a failed next leaves index at array.length and hasNext stays
      // false.
      index--;
      throw new NoSuchElementException(e.getMessage());
    }
  }

  @Override
  public void forEachRemaining(java.util.function.Consumer consumer) {
    Iterator.super.forEachRemaining(consumer);
  }

  @Override
  public void remove() {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  public final T[] array;
  public int index;
}
