package collections;

import java.util.AbstractList;

/** Base of the project's small read-only lists. */
public abstract class ListBase<T> extends AbstractList<T> {
}
