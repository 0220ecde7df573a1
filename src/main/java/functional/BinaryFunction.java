package functional;

import kotlin.Function;

/**
 * Takes two arguments and yields an R, tied to Function through the result type.
 */
public interface BinaryFunction<P1, P2, R> extends Function<R>
{
    R apply(P1 param0, P2 param1);
}
