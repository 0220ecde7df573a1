package immutable;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

/**
 * An unchangeable set of one element.
 */
public class Rule<E> extends AbstractSet<E> {
  public final E element;

  public Rule(E element) {
    this.element = element;
  }

  @Override
  public Iterator<E> iterator() {
    return Collections.singleton(element).iterator();
  }

  @Override
  public int size() {
    return 1;
  }
}
