package functional;

import lambda.BaseFunction;

/**
 * Takes one argument and yields an R, tied to BaseFunction through the result type.
 */
public interface UnaryFunction<P1, R> extends BaseFunction<R>
{
    R apply(P1 param0);
}
