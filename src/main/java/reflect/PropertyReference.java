/*
 * Base for property references. It uses only the top-level bit of flags, compares and hashes on
 * owner, name and signature, and falls back to fixed text. The lateinit and const queries need the
 * reflected form.
 */
package reflect;

import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty;
import app.util.Limits;

public abstract class PropertyReference extends CallableReference implements KProperty {
  /**
   * Takes the superclass defaults: no receiver, null owner, name and signature, not top-level.
   */
  public PropertyReference() {}
  public PropertyReference(Object owner, Class clientClass, String clientName,
                           String clientSignature, int flags) {
    // Only bit 0 of flags is used, as the top-level marker; unlike FunctionReference the remaining
    // bits are not stored.
    super(owner, clientClass, clientName, clientSignature, (flags & 1) == 1);
  }

  @Override public boolean isLateinit() { return ((KProperty) reflectedOrFail()).isLateinit(); }
  @Override public boolean isConst() { return ((KProperty) reflectedOrFail()).isConst(); }

  @Override public boolean equals(Object other) {
    if (other != this) {
      if (other instanceof PropertyReference) {
        PropertyReference reference = (PropertyReference) other;
        // Arity and flags play no part; the receiver counts for equals but is left out of
        // hashCode.
        return getOwner().equals(reference.getOwner())
          && name.equals(reference.name)
          && signature.equals(reference.signature)
          && Limits.checkEquals(receiver, reference.receiver);
      } else if (other instanceof KProperty) {
        // For any other KProperty, the decision is left to that object's equals, compared
        // with the reflected form.
        return other.equals(getReflected());
      }
      return false;
    }
    return true;
  }

  @Override public int hashCode() {
    return (((getOwner().hashCode() * 31) +
      name.hashCode()) * 31) +
      signature.hashCode();
  }

  @Override public String toString() {
    KCallable property = getReflected();
    return property != this ? property.toString()
      : app.util.StringBuilderHelpers.finish(app.util.StringBuilderHelpers.start("property "), name,
        " (Kotlin reflection is not available)");
  }
}
