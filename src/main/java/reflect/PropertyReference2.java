package reflect;

import core.UnreachableException;
import meta.ReflectedCallable;
import meta.ReflectedProperty;
import meta.ReflectedProperty2;

import java.util.Objects;

public abstract class PropertyReference2 extends PropertyReference implements ReflectedProperty2 {
  public PropertyReference2(Class owner, String name, String signature, int flags) {
    super(NoReceiver.INSTANCE, owner, name, signature, flags);
  }

  @Override public Object get(Object receiver1, Object receiver2) {
    // Works only when this is a PropertyReference2Impl; otherwise the cast throws
    // ClassCastException.
    return ((PropertyReference2Impl) this).getGetter().call(receiver1, receiver2);
  }

  @Override public ReflectedProperty2.Getter getGetter() {
    ReflectedCallable reflected = getReflected();
    // There is no getter to return when getReflected gives back this object itself, so this branch
    // throws.
    if (reflected == this) {
      throw new UnreachableException();
    }
    return ((ReflectedProperty2) (ReflectedProperty) reflected).getGetter();
  }

  @Override public ReflectedCallable computeReflected() {
    Objects.requireNonNull(Reflection.FACTORY);
    return this;
  }
}
