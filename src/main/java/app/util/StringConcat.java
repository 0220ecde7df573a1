/*
 * Joins two strings, either into a finished String or into a fresh builder for further appends.
 */
package app.util;

public final class StringConcat
{
    /**
     * A null argument appears as the text "null" through string concatenation.
     */
    public static String concat(String first, String second)
    {
        return first + second;
    }

    /**
     * Same result as concat, but returns the builder so callers can keep appending. A null argument
     * appends "null".
     */
    public static StringBuilder builder(String first, String second)
    {
        // Each call makes a new builder, so callers never share one.
        return new StringBuilder().append(first).append(second);
    }
}
