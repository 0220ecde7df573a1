/*
 * Serializable mutable box for one boolean, printed as its current value.
 */
package reflect;

import java.io.Serializable;

public final class BooleanRef implements Serializable {
  public boolean value;

  @Override public String toString() {
    return String.valueOf(value);
  }
}
