package functional;

import kotlin.Function;

/**
 * Takes one argument and yields an R, tied to Function through the result type.
 */
public interface UnaryFunction<P1, R> extends Function<R>
{
    R apply(P1 param0);
}
