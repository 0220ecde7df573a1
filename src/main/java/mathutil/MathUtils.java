/*
 * Static numeric helpers: a strict tolerance check on doubles, and clamps that pin a float or int
 * into an inclusive range.
 */
package mathutil;

import java.util.Random;

public final class MathUtils
{
    public static final int ZERO;

    static
    {
        ZERO = 0;
        new Random();
    }

    public static boolean withinTolerance(double value, double target, double tolerance)
    {
        // The comparison is strict, so a difference exactly equal to tolerance fails, and a
        // tolerance of zero never passes.
        return Math.abs(value - target) < tolerance;
    }

    public static float clampFloat(float n, float mini, float maxi)
    {
        // The lower bound is tested first, so if mini exceeds maxi, any n below mini yields mini.
        if(n < mini)
        {
            return mini;
        }
        if(n > maxi)
        {
            return maxi;
        }
        return n;
    }

    public static int clampInt(int n, int mini, int maxi)
    {
        if(n < mini)
        {
            return mini;
        }
        if(n > maxi)
        {
            return maxi;
        }
        return n;
    }

}
