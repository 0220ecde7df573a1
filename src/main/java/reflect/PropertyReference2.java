/*
 * Property reference read with two receivers and bound to none. get, invoke and getDelegate all
 * route to the reflected property, and because computeReflected returns this, they end in
 * KotlinReflectionNotSupportedError.
 */
package reflect;

import kotlin.jvm.KotlinReflectionNotSupportedError;
import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty;
import kotlin.reflect.KProperty2;

import java.util.Objects;

public abstract class PropertyReference2 extends PropertyReference implements KProperty2 {
  public PropertyReference2(Class owner, String name, String signature, int flags) {
    super(NoReceiver.INSTANCE, owner, name, signature, flags);
  }

  @Override public Object get(Object receiver1, Object receiver2) {
    // Goes through getGetter, so this must be a PropertyReference2Impl and a reflected form must
    // exist.
    return ((PropertyReference2Impl) this).getGetter().call(receiver1, receiver2);
  }

  @Override public KProperty2.Getter getGetter() {
    KCallable reflected = getReflected();
    if (reflected == this) {
      throw new KotlinReflectionNotSupportedError();
    }
    return ((KProperty2) (KProperty) reflected).getGetter();
  }

  @Override public Object getDelegate(Object receiver1, Object receiver2) {
    return ((KProperty2) reflectedOrFail()).getDelegate(receiver1, receiver2);
  }

  @Override public Object invoke(Object receiver1, Object receiver2) {
    return get(receiver1, receiver2);
  }

  @Override public KCallable computeReflected() {
    Objects.requireNonNull(Reflection.FACTORY);
    return this;
  }
}
