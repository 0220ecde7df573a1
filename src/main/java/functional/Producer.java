package functional;

import kotlin.Function;

/**
 * Takes no arguments and yields an R, tied to Function through the result type.
 */
public interface Producer<R> extends Function<R>
{
    R get();
}
