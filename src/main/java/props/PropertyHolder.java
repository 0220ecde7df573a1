/*
 * Wraps a property reference that passes its value to PropertyReference0 and also keeps it in its
 * own public field.
 */
package props;

import reflect.PropertyReference0;

public final class PropertyHolder {
  /** A property reference bound to the value it reads. */
  public static class Bound extends PropertyReference0 {
    public final Object value;

    public Bound(Object value, Class owner, String name, String signature, int flags) {
      super(value, owner, name, signature, flags);
      this.value = value;
    }
  }
}
