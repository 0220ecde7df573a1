/*
 * Class-backed declaration container for when Kotlin reflection is absent. It wraps a Java class,
 * hashes and prints by that class, and throws for members. The module name is null-checked but not
 * kept.
 */
package reflect;

import app.util.Limits;
import java.util.Collection;
import kotlin.jvm.KotlinReflectionNotSupportedError;
import kotlin.reflect.KCallable;

public final class ClassReference implements ClassBasedDeclarationContainer {
  public ClassReference(Class<?> jClass, String moduleName) {
    Limits.checkParameterNotNull(jClass, "jClass");
    Limits.checkParameterNotNull(moduleName, "moduleName");
    this.jClass = jClass;
  }

  @Override public Class<?> getJClass() { return jClass; }

  @Override public Collection<KCallable<?>> getMembers() { throw new KotlinReflectionNotSupportedError(); }

  /**
   * Equal when the wrapped classes match, whatever module names were passed in.
   */
  @Override public boolean equals(Object other) {
    return other instanceof ClassReference
      && Limits.checkEquals(jClass, ((ClassReference) other).jClass);
  }

  @Override public int hashCode() { return jClass.hashCode(); }

  @Override public String toString() { return jClass.toString() + " (Kotlin reflection is not available)"; }

  public final Class<?> jClass;
}
