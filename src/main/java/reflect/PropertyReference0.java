/*
 * Property reference that is also a Function0. invoke casts this object to PropertyHolder.Bound
 * and passes its value field to Direction.wrap.
 */
package reflect;

import core.Direction;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty;
import props.PropertyHolder;

import java.util.Objects;

public class PropertyReference0 extends PropertyReference implements Function0 {
  public PropertyReference0(Object owner, Class clientClass, String clientName, String clientSignature, int flags) {
    super(owner, clientClass, clientName, clientSignature, flags);
  }

  @Override public Object invoke() {
    return Direction.wrap(((PropertyHolder.Bound) this).value);
  }

  @Override public KProperty.Getter getGetter() { return ((KProperty) reflectedOrFail()).getGetter(); }

  @Override
  public KCallable computeReflected() {
    // Returning itself makes getGetter throw through reflectedOrFail.
    Objects.requireNonNull(Reflection.FACTORY);
    return this;
  }
}
