package functional;

import kotlin.Function;

/**
 * Declares no method of its own. Any abstract method comes only from Function.
 */
public interface OctaFunction<P1, P2, P3, P4, P5, P6, P7, P8, R> extends Function<R>
{
}
