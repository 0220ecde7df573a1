/*
 * Serializable mutable box for one value; toString prints null as "null".
 */
package reflect;

import java.io.Serializable;

public final class ObjectRef<T> implements Serializable {
  public T value;

  @Override public String toString() {
    return String.valueOf(value);
  }
}
