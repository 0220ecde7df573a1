package functional;

import kotlin.Function;

/**
 * Takes three arguments and yields an R, tied to Function through the result type.
 */
public interface TernaryFunction<P1, P2, P3, R> extends Function<R>
{
    R apply(P1 param0, P2 param1, P3 param2);
}
