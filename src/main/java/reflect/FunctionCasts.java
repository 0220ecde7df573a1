/*
 * Runtime check behind casts to Kotlin function types. It lets null through, and any Function
 * whose arity equals the expected one. Anything else raises a ClassCastException that names the
 * expected FunctionN interface.
 */
package reflect;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function10;
import kotlin.jvm.functions.Function11;
import kotlin.jvm.functions.Function12;
import kotlin.jvm.functions.Function13;
import kotlin.jvm.functions.Function14;
import kotlin.jvm.functions.Function15;
import kotlin.jvm.functions.Function16;
import kotlin.jvm.functions.Function17;
import kotlin.jvm.functions.Function18;
import kotlin.jvm.functions.Function19;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function20;
import kotlin.jvm.functions.Function21;
import kotlin.jvm.functions.Function22;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.functions.Function7;
import kotlin.jvm.functions.Function8;
import kotlin.jvm.functions.Function9;
import app.util.Limits;
import app.util.TextFormat;

@SuppressWarnings({"rawtypes", "SameParameterValue", "unused"})
public class FunctionCasts {
  /**
   * Returns the argument if it is null or a function of the expected arity
   * @throws ClassCastException when the cast fails
   */
  public static Object checkFunctionCast(Object fun, int expectedArity) {
    // Arity comes from getArity for a FunctionBase. Otherwise it comes from the first of Function0
    // to Function22 the object implements, tested in that order, and any other Function gets -1.
    // Example: a plain Function2 checked with expectedArity 2 passes, and with 3 it falls through
    // to the exception. A non-Function object fails unless it is null.
    if (fun == null ||
      (fun instanceof Function
        && (fun instanceof FunctionBase ? ((FunctionBase) fun).getArity()
        : fun instanceof Function0 ? 0
        : fun instanceof Function1 ? 1
        : fun instanceof Function2 ? 2
        : fun instanceof Function3 ? 3
        : fun instanceof Function4 ? 4
        : fun instanceof Function5 ? 5
        : fun instanceof Function6 ? 6
        : fun instanceof Function7 ? 7
        : fun instanceof Function8 ? 8
        : fun instanceof Function9 ? 9
        : fun instanceof Function10 ? 10
        : fun instanceof Function11 ? 11
        : fun instanceof Function12 ? 12
        : fun instanceof Function13 ? 13
        : fun instanceof Function14 ? 14
        : fun instanceof Function15 ? 15
        : fun instanceof Function16 ? 16
        : fun instanceof Function17 ? 17
        : fun instanceof Function18 ? 18
        : fun instanceof Function19 ? 19
        : fun instanceof Function20 ? 20
        : fun instanceof Function21 ? 21
        : fun instanceof Function22 ? 22
        : -1) == expectedArity)) {
      return fun;
    }

    // For expectedArity 3 the interface name is kotlin.jvm.functions.Function3.
    String interfaceName = TextFormat.concat("kotlin.jvm.functions.Function", expectedArity);
    // fun cannot be null here, because the null case returned above.
    ClassCastException classCastException =
      new ClassCastException(TextFormat.concat(fun.getClass().getName(), " cannot be cast to ", interfaceName));
    Limits.sanitizeStackTrace(classCastException, FunctionCasts.class.getName());
    throw classCastException;
  }
}
