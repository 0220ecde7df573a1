/*
 * Kotlin Function that also reports its parameter count via getArity.
 */
package reflect;

import kotlin.Function;

public interface FunctionBase<R> extends Function<R> {
  int getArity();
}
