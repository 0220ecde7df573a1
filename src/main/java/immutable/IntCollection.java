package immutable;

import java.util.AbstractList;

/**
 * An unchangeable list over an array.
 */
public class IntCollection<E> extends AbstractList<E> {
  public final Object[] elements;

  public IntCollection(Object[] elements) {
    this.elements = elements;
  }

  @SafeVarargs
  public static <E> IntCollection<E> of(E... elements) {
    return new IntCollection<>(elements.clone());
  }

  @Override
  @SuppressWarnings("unchecked")
  public E get(int index) {
    return (E) elements[index];
  }

  @Override
  public int size() {
    return elements.length;
  }
}
