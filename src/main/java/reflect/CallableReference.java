package reflect;

import java.io.Serializable;
import java.util.Objects;

import meta.DeclarationContainer;
import meta.ReflectedCallable;

public abstract class CallableReference implements ReflectedCallable, Serializable {
  /**
   * No receiver, owner, name or signature is set. getOwner then returns null, and the reference is
   * not top-level.
   */
  public CallableReference() {
    this(
      NoReceiver.INSTANCE,
      null,
      null,
      null,
      false);
  }

  public CallableReference(
    Object receiver,
    Class declarationClass,
    String name,
    String signature,
    boolean isTopLevel) {
    this.receiver = receiver;
    owner = declarationClass;
    this.name = name;
    this.signature = signature;
    this.isTopLevel = isTopLevel;
  }

  /** Lazily computes and caches the reflected counterpart of this reference */
  public ReflectedCallable getReflected() {
    // The reflected field is transient. After deserialization it is null again and is recomputed
    // on the first call.
    ReflectedCallable result = reflected;
    if (result == null) {
      reflected = result = computeReflected();
    }
    return result;
  }

  public DeclarationContainer getOwner() {
    Class owner = this.owner;
    // A null owner class, as left by the no-arg constructor, gives a null container.
    if (owner == null) {
      return null;
    }
    // A top-level declaration gets a ClassReference with an empty module name. Any other
    // declaration goes through Reflection.createClass.
    if (isTopLevel) {
      Objects.requireNonNull(Reflection.FACTORY);
      return new ClassReference(owner, "");
    }
    return Reflection.createClass(owner);
  }

  public abstract ReflectedCallable computeReflected();

  public static class NoReceiver implements Serializable {
    public static final NoReceiver INSTANCE = new NoReceiver();
  }

  public final Object receiver;
  public final Class owner;
  public final String name;
  public final String signature;
  public final boolean isTopLevel;

  public transient ReflectedCallable reflected;
}
