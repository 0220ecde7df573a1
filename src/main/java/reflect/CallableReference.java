/*
 * Base for function and property references. It stores a receiver, owner class, name, signature
 * and top-level flag, and hands each reflective query to a reflected callable that is computed
 * once and cached. Subclasses supply computeReflected; a result identical to the reference itself
 * means reflection is unavailable, and reflectedOrFail then throws. getOwner turns the owner class
 * into a container: a ClassReference for top-level declarations, Reflection.createClass otherwise.
 */
package reflect;

import java.io.Serializable;
import java.util.Objects;

import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Map;

import kotlin.jvm.KotlinReflectionNotSupportedError;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KParameter;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeParameter;
import kotlin.reflect.KVisibility;
import kotlin.reflect.KCallable;

public abstract class CallableReference implements KCallable, Serializable {
  /**
   * No-argument form: no-receiver marker, null owner, name and signature, not top-level, so
   * getOwner returns null.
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
  public KCallable getReflected() {
    // The cache field is transient, so after deserialization it is null again and gets recomputed
    // on first use.
    KCallable result = reflected;
    if (result == null) {
      reflected = result = computeReflected();
    }
    return result;
  }

  public KDeclarationContainer getOwner() {
    Class owner = this.owner;
    if (owner == null) {
      return null;
    }
    if (isTopLevel) {
      Objects.requireNonNull(Reflection.FACTORY);
      // Top-level declarations get a ClassReference with an empty module name instead of going
      // through Reflection.createClass.
      return new ClassReference(owner, "");
    }
    return Reflection.createClass(owner);
  }

  public abstract KCallable computeReflected();

  /** The reflected counterpart, which exists only when Kotlin reflection is on the class path. */
  public KCallable reflectedOrFail() {
    KCallable result = getReflected();
    // A result identical to this means no reflection implementation was loaded, so the delegating
    // queries below fail with this error.
    if (result == this) {
      throw new KotlinReflectionNotSupportedError();
    }
    return result;
  }

  @Override public String getName() { return name; }
  @Override public List<KParameter> getParameters() { return reflectedOrFail().getParameters(); }
  @Override public KType getReturnType() { return reflectedOrFail().getReturnType(); }
  @Override public List<KTypeParameter> getTypeParameters() { return reflectedOrFail().getTypeParameters(); }
  @Override public List<Annotation> getAnnotations() { return reflectedOrFail().getAnnotations(); }
  @Override public Object call(Object... args) { return reflectedOrFail().call(args); }
  @Override public Object callBy(Map args) { return reflectedOrFail().callBy(args); }
  @Override public KVisibility getVisibility() { return reflectedOrFail().getVisibility(); }
  @Override public boolean isFinal() { return reflectedOrFail().isFinal(); }
  @Override public boolean isOpen() { return reflectedOrFail().isOpen(); }
  @Override public boolean isAbstract() { return reflectedOrFail().isAbstract(); }
  @Override public boolean isSuspend() { return reflectedOrFail().isSuspend(); }

  public static class NoReceiver implements Serializable {
    public static final NoReceiver INSTANCE = new NoReceiver();
  }

  public final Object receiver;
  public final Class owner;
  public final String name;
  public final String signature;
  public final boolean isTopLevel;

  public transient KCallable reflected;
}
