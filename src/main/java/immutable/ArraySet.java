package immutable;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;

/**
 * An unchangeable set over an array of distinct elements, kept in the order given.
 */
public class ArraySet<E> extends AbstractSet<E> {
  /** The empty set. */
  @SuppressWarnings("rawtypes")
  public static final ArraySet NONE = new ArraySet<>(new Object[0]);

  public final Object[] elements;

  public ArraySet(Object[] elements) {
    this.elements = elements;
  }

  @Override
  @SuppressWarnings("unchecked")
  public Iterator<E> iterator() {
    return (Iterator<E>) Arrays.asList(elements).iterator();
  }

  @Override
  public int size() {
    return elements.length;
  }
}
