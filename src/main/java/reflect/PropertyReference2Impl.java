/*
 * Concrete PropertyReference2 adding nothing; the cast in get depends on this type.
 */
package reflect;

public class PropertyReference2Impl extends PropertyReference2 {
  public PropertyReference2Impl(Class owner, String name, String signature, int flags) {
    super(owner, name, signature, flags);
  }
}
