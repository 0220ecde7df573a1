/*
 * Reference to a function or constructor. It adds an arity and flag bits to CallableReference, and
 * bases equality, hashing and text on name, signature, owner and receiver. computeReflected
 * returns the reference itself, so toString uses a fixed fallback and the KFunction queries throw
 * via reflectedOrFail.
 */
package reflect;

import java.util.Objects;

import kotlin.reflect.KCallable;
import kotlin.reflect.KFunction;
import app.util.Limits;

@SuppressWarnings("rawtypes")
public class FunctionReference extends CallableReference
  implements FunctionBase, KFunction {
  public FunctionReference(
    int arity,
    Object receiver,
    Class owner,
    String name,
    String signature,
    int flags) {
    // Bit 0 of flags marks a top-level declaration and the rest are stored shifted down; flags 5
    // gives isTopLevel true and stored flags 2.
    super(receiver, owner, name, signature, (flags & 1) == 1);
    this.arity = arity;
    this.flags = flags >> 1;
  }

  @Override public int getArity() { return arity; }

  @Override public String toString() {
    KCallable reflected = getReflected();
    // The name <init> marks a constructor; any other name is rendered as a function label with
    // that name.
    return reflected != this ? reflected.toString() : "<init>".equals(name)
      ? "constructor (Kotlin reflection is not available)"
      : app.util.StringBuilderHelpers.finish(app.util.StringBuilderHelpers.start("function "), name,
        " (Kotlin reflection is not available)");
  }

  @Override public KCallable computeReflected() {
    Objects.requireNonNull(Reflection.FACTORY);
    return this;
  }

  @Override public boolean equals(Object other) {
    if (other == this) {
      return true;
    } else if (other instanceof FunctionReference) {
      FunctionReference functionReference = (FunctionReference) other;
      // All six fields must match, so bound and unbound references to the same function are
      // unequal.
      return ((!name.equals(functionReference.name))
        || !signature.equals(functionReference.signature)
        || (flags != functionReference.flags)
        || (arity != functionReference.arity)
        || !Limits.checkEquals(receiver, functionReference.receiver)
        || !Limits.checkEquals(getOwner(), functionReference.getOwner())) ? false : true;
    } else if (other instanceof KFunction) {
      // For any other KFunction, the decision is left to that object's equals, compared
      // with the reflected form.
      return other.equals(getReflected());
    }
    return false;
  }

  @Override public int hashCode() {
    // Hashes only owner, name and signature, which stays consistent with equals since the other
    // fields only narrow equality.
    int i = getOwner() == null ? 0 : (getOwner().hashCode() * 31);
    return ((i + name.hashCode()) * 31) + signature.hashCode();
  }

  @Override public boolean isInline() { return ((KFunction) reflectedOrFail()).isInline(); }
  @Override public boolean isExternal() { return ((KFunction) reflectedOrFail()).isExternal(); }
  @Override public boolean isOperator() { return ((KFunction) reflectedOrFail()).isOperator(); }
  @Override public boolean isInfix() { return ((KFunction) reflectedOrFail()).isInfix(); }

  public final int arity;
  public final int flags;
}
