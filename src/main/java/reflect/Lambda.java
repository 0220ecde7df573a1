/*
 * Base for lambda objects. It stores a fixed arity and renders itself through the reflection
 * factory, whose result is null-checked before it is returned.
 */
package reflect;

import java.io.Serializable;

import app.util.Limits;

/** A function object that reports its parameter count as arity */
public abstract class Lambda<R> implements FunctionBase<R>, Serializable {

  public Lambda(int parameterCount) {
    arity = parameterCount;
  }

  @Override public int getArity() {
    return arity;
  }

  @Override public String toString() {
    String lambdaToString = Reflection.FACTORY.renderLambdaToString(this);
    Limits.checkNotNullExpressionValue(lambdaToString, "renderLambdaToString(this)");
    return lambdaToString;
  }

  public final int arity;
}
