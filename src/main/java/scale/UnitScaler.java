/*
 * Returns each input multiplied by one, so it comes back unchanged whatever unit is passed in.
 */
package scale;

public final class UnitScaler
implements FloatTransform
{
    public UnitScaler(float unit0) {}

    @Override
    public float scale(float pxl)
    {
        return 1f * pxl;
    }

}
