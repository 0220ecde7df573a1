package functional;

import lambda.BaseFunction;

/**
 * Takes no arguments and yields an R, tied to BaseFunction through the result type.
 */
public interface Producer<R> extends BaseFunction<R>
{
    R get();
}
