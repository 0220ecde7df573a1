package androidx.activity;

public final class j_2
{
    /**
     * A null argument appears as the text "null" through string concatenation.
     */
    public static String a(String first, String second)
    {
        return first + second;
    }

    /**
     * Same result as a, but returns the builder so callers can keep appending. A null argument
     * appends "null".
     */
    public static StringBuilder b(String first, String second)
    {
        return new StringBuilder().append(first).append(second);
    }
}
